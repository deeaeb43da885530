/*
 * Geofencer for the moving state that reuses the base geofencer's wiring and overrides three
 * hooks. isAllowed filters incoming triggers against configuration, registered handler classes, a
 * vendor check and current event types. onLocation and onStart hand fixed event codes to the
 * shared eventRecorder.
 */
package com.dortelor.sdk.movingstate;

import android.location.Location;

import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.MovingStateEvent;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Scheduler;
import com.dortelor.sdk.util.Throttler;

import java.util.Arrays;
import java.util.Collections;

import unnamed.ConfigurationManager;
import unnamed.InstanceHolder;
import unnamed.OffTheGridHandler;
import unnamed.OffTheGridManager;
import unnamed.StoppedStateEvent;

@InjectUsing(componentName = "MovingStateGeofencer", handlerName = "MovingStateGeofencer")
public class MovingStateGeofencer extends BaseGeofencer implements OffTheGridHandler {

    /**
     * All dependencies pass unchanged to the superclass; this class keeps no state of its own.
     */
    public MovingStateGeofencer(EventBus eventBus,
                                Scheduler scheduler,
                                Throttler throttler,
                                CallEventList callEventList,
                                EventThriftUtil eventThriftUtil,
                                Logger logger, ConfigurationManager configurationManager, OffTheGridManager offTheGridManager, MovingStateEvent eventRecorder, InstanceHolder instanceHolder) {
        super(eventBus, scheduler, throttler, callEventList, eventThriftUtil, logger, configurationManager, offTheGridManager, eventRecorder, instanceHolder);
    }

    /**
     * Every clause must hold, so the trigger must be non-null and its exact class must not be
     * listed in handlers. Example: a StoppedStateEvent skips the vendor check but is rejected if
     * getEventTypes(null) contains 3; other classes need isVendorAllowed() to be true.
     */
    @Override
    final boolean isAllowed(u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 trigger) {
        // When this filter call returns true, every trigger is refused, whatever its class.
        boolean isOtgSdk = otgConfiguration.getPoints().filter(false);
        // A stopped-state trigger is rejected when any of these event types is present;
        // any other trigger depends on the vendor check.
        return trigger != null && !isOtgSdk && !handlers.contains(trigger.getClass()) && (
                trigger.getClass() == StoppedStateEvent.class || mapDataLiveData.isVendorAllowed())
                && !(trigger.getClass() == StoppedStateEvent.class &&
                !Collections.disjoint(build.getEventTypes(null), Arrays.asList((byte) 1, (byte) 4, (byte) 5, (byte) 3)));
    }

    /**
     * Each location fix is recorded right away as a StateEvent that carries code 32 and the fix.
     */
    @Override
    final void onLocation(Location location) {
        eventRecorder.record(new com.dortelor.sdk.events.StateEvent(32, location));
    }

    /**
     * Unlike onLocation, start only queues code 44 on the same recorder instead of recording an
     * event.
     */
    @Override
    final void onStart() {
        eventRecorder.queue(44);
    }

}
