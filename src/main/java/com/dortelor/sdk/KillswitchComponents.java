package com.dortelor.sdk;

import com.dortelor.sdk.activitytransition.ActivityTransitionDetector;
import com.dortelor.sdk.alarm.AlarmScheduler;
import com.dortelor.sdk.crashdetection.CrashDetector;
import com.dortelor.sdk.exception.KillswitchExceptionHandler;
import com.dortelor.sdk.location.LocationUpdateHandler;
import com.dortelor.sdk.movingstate.MovingStateHandler;
import com.dortelor.sdk.payload.creation.PayloadBuilder;

import java.util.Arrays;
import java.util.List;

import unnamed.Authenticator;
import unnamed.CallStateModule;
import unnamed.HardEventDetector;
import unnamed.OffTheGridManager;
import unnamed.OffTheGridHandler;
import unnamed.UserConfigurationManager;

/**
 * The components that subscribe at init and are told when the kill switch fires.
 */
public final class KillswitchComponents {

    public static List<Class<? extends OffTheGridHandler>> getKillswitchClasses() {
        return Arrays.<Class<? extends OffTheGridHandler>>asList(
                AlarmScheduler.class,
                Authenticator.class,
                PayloadBuilder.class,
                UserConfigurationManager.class,
                HardEventDetector.class,
                ActivityTransitionDetector.class,
                CallStateModule.class,
                CrashDetector.class,
                LocationUpdateHandler.class,
                KillswitchExceptionHandler.class,
                // Trip (moving-state) detection and its stationary geofence.
                com.dortelor.sdk.geofence.LocationHandler.class,
                MovingStateHandler.class,
                // Switches the trip's detectors and sensors for each moving state.
                com.dortelor.sdk.movingstate.MovingStateDetector.class,
                com.dortelor.sdk.sensorstream.SensorStreamHandler.class,
                OffTheGridManager.class,
                // The SDK's status, as the off-the-grid manager and the device say.
                unnamed.SdkStatusManager.class,
                // What the user is doing while a trip runs.
                com.dortelor.sdk.detectionupdates.UserActivityTracker.class,
                // Profiles each finished trip into its transport segments.
                com.dortelor.sdk.ondevice.GeofenceHandler.class
        );
    }
}
