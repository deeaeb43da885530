/*
 * Translates a class object into a fixed positive integer by testing it against a chain of 42
 * known classes, each bound to one distinct ID from 1 to 42 with no gaps. The single static method
 * keeps no state, so calls need no particular order. Classes outside the chain yield an absent
 * result rather than an error, which leaves callers to decide how to treat them.
 */
package com.dortelor.sdk;

import com.dortelor.sdk.util.Optional;

import unnamed.UnconfirmedMovingStateEvent;
import unnamed.LocationModeChangeEvent;
import unnamed.UnconfirmedStationaryStateEvent;
import unnamed.LocationPermissionEvent;
import unnamed.UnknownStateEvent;
import unnamed.MetadataEvent;
import unnamed.VisitEvent;
import unnamed.ActivityTransitionEvent;
import unnamed.ActivityRecognitionPermissionEvent;
import unnamed.AppConfigChangeEvent;
import unnamed.MotionActivityEvent;
import unnamed.BackgroundEvent;
import unnamed.MovingStateEvent;
import unnamed.BatteryEvent;
import unnamed.OffTheGridEvent;
import unnamed.BootCompleteEvent;
import unnamed.CallEvent;
import unnamed.PowerInfoChangeEvent;
import unnamed.CrashEvent;
import unnamed.RawLocationEvent;
import unnamed.Config;
import unnamed.ScreenEvent;
import unnamed.SdkInitializedEvent;
import unnamed.SdkStartedEvent;
import unnamed.ExceptionEvent;
import unnamed.SdkStoppedEvent;
import unnamed.ForcedMovingStateEvent;
import unnamed.SensorDataEvent;
import unnamed.ForegroundEvent;
import unnamed.SignificantLocationChangeEvent;
import unnamed.StationaryStateEvent;
import unnamed.GeofenceEvent;
import unnamed.StoppedStateEvent;
import unnamed.GeofencelessStationaryStateEvent;
import unnamed.TimezoneChangeEvent;
import unnamed.HardEvent2;
import unnamed.HardEvents;
import unnamed.TripMetadataEvent;
import unnamed.HeartbeatEvent;
import unnamed.TripProfileCompleteEvent;
import unnamed.TripProfileEvent;
import unnamed.LocationEvent;

/**
 * Maps event classes to their numeric class IDs.
 *
 */
public final class ClassIdMapper {

    /**
     * Gets the class ID associated with the given event class, or absent if it has none.
     */
    public static Optional<Integer> idFor(Class protoClass) {
        // Matching uses reference equality on Class objects, so only the exact class counts: a
        // subclass of LocationEvent, or a copy of it loaded by another class loader, skips every
        // branch and ends absent. A null argument also matches nothing, since null ==
        // LocationEvent.class is false, so it reaches the absent return instead of throwing.
        if (protoClass == LocationEvent.class) {
            // IDs begin at 1, so 0 is never among the results.
            return Optional.of(1);
        } else if (protoClass == SignificantLocationChangeEvent.class) {
            return Optional.of(2);
        } else if (protoClass == StoppedStateEvent.class) {
            return Optional.of(3);
        } else if (protoClass == UnknownStateEvent.class) {
            return Optional.of(4);
        } else if (protoClass == StationaryStateEvent.class) {
            return Optional.of(5);
        } else if (protoClass == UnconfirmedMovingStateEvent.class) {
            return Optional.of(6);
        } else if (protoClass == MovingStateEvent.class) {
            return Optional.of(7);
        } else if (protoClass == ForcedMovingStateEvent.class) {
            return Optional.of(8);
        } else if (protoClass == GeofenceEvent.class) {
            return Optional.of(9);
        } else if (protoClass == ForegroundEvent.class) {
            return Optional.of(10);
        } else if (protoClass == BackgroundEvent.class) {
            return Optional.of(11);
        } else if (protoClass == VisitEvent.class) {
            return Optional.of(12);
        } else if (protoClass == ExceptionEvent.class) {
            return Optional.of(13);
        } else if (protoClass == TimezoneChangeEvent.class) {
            return Optional.of(14);
        } else if (protoClass == SensorDataEvent.class) {
            return Optional.of(15);
        } else if (protoClass == BatteryEvent.class) {
            return Optional.of(16);
        } else if (protoClass == CallEvent.class) {
            return Optional.of(17);
        } else if (protoClass == ScreenEvent.class) {
            return Optional.of(18);
        } else if (protoClass == SdkStartedEvent.class) {
            return Optional.of(19);
        } else if (protoClass == SdkStoppedEvent.class) {
            return Optional.of(20);
        } else if (protoClass == LocationPermissionEvent.class) {
            return Optional.of(21);
        } else if (protoClass == MotionActivityEvent.class) {
            return Optional.of(22);
        } else if (protoClass == BootCompleteEvent.class) {
            return Optional.of(23);
        } else if (protoClass == CrashEvent.class) {
            return Optional.of(24);
        } else if (protoClass == OffTheGridEvent.class) {
            return Optional.of(25);
        } else if (protoClass == SdkInitializedEvent.class) {
            return Optional.of(26);
        } else if (protoClass == RawLocationEvent.class) {
            // Branches are tested in ascending ID order, which differs from the import order, so
            // scanning down the chain shows which IDs are already taken.
            return Optional.of(27);
        } else if (protoClass == Config.class) {
            return Optional.of(28);
        } else if (protoClass == MetadataEvent.class) {
            return Optional.of(29);
        } else if (protoClass == UnconfirmedStationaryStateEvent.class) {
            return Optional.of(30);
        } else if (protoClass == GeofencelessStationaryStateEvent.class) {
            return Optional.of(31);
        } else if (protoClass == ActivityTransitionEvent.class) {
            return Optional.of(32);
        } else if (protoClass == PowerInfoChangeEvent.class) {
            return Optional.of(33);
        } else if (protoClass == LocationModeChangeEvent.class) {
            return Optional.of(34);
        } else if (protoClass == HeartbeatEvent.class) {
            return Optional.of(35);
        } else if (protoClass == TripMetadataEvent.class) {
            return Optional.of(36);
        } else if (protoClass == ActivityRecognitionPermissionEvent.class) {
            return Optional.of(37);
        } else if (protoClass == AppConfigChangeEvent.class) {
            return Optional.of(38);
        } else if (protoClass == HardEvent2.class) {
            // HardEvent2 and HardEvents are separate classes with separate IDs, 39 and 42, so
            // matching one never yields the other's number.
            return Optional.of(39);
        } else if (protoClass == TripProfileEvent.class) {
            return Optional.of(40);
        } else if (protoClass == TripProfileCompleteEvent.class) {
            return Optional.of(41);
        } else if (protoClass == HardEvents.class) {
            // The chain is walked top to bottom, so a lookup costs up to 42 comparisons;
            // HardEvents, for example, is tested only after 41 misses. A new class needs its own
            // branch with an unused ID such as 43, because reusing an existing ID would make two
            // classes map to the same number.
            return Optional.of(42);
        }

        // Reached for null, for any class not listed above and for subclasses of listed classes;
        // the result then holds no ID, so callers must check for presence before reading a value.
        return Optional.absent();
    }
}
