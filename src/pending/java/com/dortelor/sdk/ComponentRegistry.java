/*
 * Supplies one fixed list of 26 component classes, typed as StoredFileStore subclasses, so that
 * callers can get every registered component class through a single static call. The class holds
 * no state and has no other members, so the list is fixed in the code and each call builds the
 * same contents afresh.
 */
package com.dortelor.sdk;

import com.dortelor.sdk.detectionupdates.UserActivityTracker;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.MovingStateEvent;
import com.dortelor.sdk.exception.NativeExceptionHandler;
import com.dortelor.sdk.geofence.GeofenceMonitor;
import com.dortelor.sdk.geofence.LocationHandler;
import com.dortelor.sdk.movingstate.MovingStateHandler;
import com.dortelor.sdk.payload.batching.PayloadBatcher;
import com.dortelor.sdk.payload.creation.DetectionIdManager;
import com.dortelor.sdk.payload.submission.PayloadSubmitter;
import com.dortelor.sdk.util.StoredFileStore;
import com.dortelor.sdk.venuemapper.VenueMapScheduler;
import com.dortelor.sdk.venuemapper.VenueMapListener;

import java.util.Arrays;
import java.util.List;

import unnamed.AppIdStore;
import unnamed.AppLifecycleHandler;
import unnamed.ConfigStore;
import unnamed.ConfigurationManager;
import unnamed.ModuleHandler;
import unnamed.UserConfigurationManager;

/**
 * This class holds the list of component classes.
 */
public final class ComponentRegistry {

    /**
     * Returns a list of implementations of StoredFileStore.
     */
    @SuppressWarnings("unchecked")
    public static List<Class<? extends StoredFileStore>> getComponents() {
        // Arrays.asList gives a fixed-size list over a new array on each call, so callers may
        // replace entries with set but add or remove throw UnsupportedOperationException. Entries
        // keep the order written here, QuotaTracker first and LocationHandler last, and no class
        // appears twice. Adding a component means adding its class to this list.
        return Arrays.asList(
                com.dortelor.sdk.quota.QuotaTracker.class,
                AppIdStore.class,
                UserActivityTracker.class,
                com.dortelor.sdk.task.AlarmBasedTaskManager.class,
                NativeExceptionHandler.class,
                VenueMapScheduler.class,
                VenueMapListener.class,
                MovingStateHandler.class,
                ModuleHandler.class,
                com.dortelor.sdk.ondevice.TripProfiler.class,
                PayloadSubmitter.class,
                PayloadBatcher.class,
                com.dortelor.sdk.payload.creation.CreationListener.class,
                com.dortelor.sdk.payload.creation.PayloadBuilder.class,
                DetectionIdManager.class,
                MovingStateEvent.class,
                CallEventList.class,
                com.dortelor.sdk.events.CorrelationIdCache.class,
                com.dortelor.sdk.crashdetection.CrashDetector.class,
                AppLifecycleHandler.class,
                com.dortelor.sdk.alarm.AlarmScheduler.class,
                ConfigStore.class,
                UserConfigurationManager.class,
                ConfigurationManager.class,
                GeofenceMonitor.class,
                LocationHandler.class
        );
    }
}
