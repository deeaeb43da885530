package com.dortelor.sdk.movingstate;

import com.dortelor.sdk.devicestate.DeviceStateRecord;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;

import java.util.Set;

import unnamed.ConfigurationManager;
import unnamed.OffTheGridManager;

/**
 * Moving states reach onStatesChanged as a set of byte codes, so each state appears at most once
 * per call; the other methods expose the collaborators an implementation works with.
 */
public interface MovingStateListener {

    long getInterval();

    boolean isActive();

    /**
     * @param activeMovingStates active moving states
     * @param currentTime        the current time
     */
    void onStatesChanged(Set<Byte> activeMovingStates, long currentTime);

    Logger getLogger();

    EventThriftUtil getEventThriftUtil();

    /**
     * @return an OffTheGridManager object
     */
    OffTheGridManager getOffTheGridManager();

    /**
     * @return the DeviceStateRecord object
     */
    DeviceStateRecord getDeviceStateRecord();

    ConfigurationManager getConfigurationManager();
}
