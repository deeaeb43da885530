package unnamed;

import com.dortelor.com.microsoft.thrifty.Struct;

/**
 * Each member type has one final field. Builder.build constructs an Envelope only after confirming
 * that exactly one builder member is set.
 */
public final class Envelope implements Struct {
    public final Headers2 headers;

    public final CellScans cellScans;

    public final RetryPolicy retryPolicy;

    public final CacheDir cacheDir;

    public final ExceptionEvent exceptionEvent;

    public final SensorDataEvent batteryLevels;

    public final BatteryEvent batteryEvent;

    public final CallEvent callEvent;

    public final SdkStoppedEvent audioLevels;

    public final BootCompleteEvent bootCompleteEvent;

    public final CrashEvent body;

    public final OffTheGridEvent dialog;

    public final Config config;

    public final MetadataEvent bluetoothDevices;

    public final GeofencelessStationaryStateEvent geofencelessStationaryStateEvent;

    public final ActivityTransitionEvent activityTransitionEvent;

    public final PowerInfoChangeEvent location;

    public final LocationModeChangeEvent activityLabels;

    public final ConnectionPool connectionPool;

    public final ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent;

    public final HardEvent2 hardEvent;

    public final AuthToken authToken;

    public static final class Builder {

        // A union: exactly one member may be set.
        public final Envelope build() {
            // Counts the non-null builder members. It starts at 1 or 0 from the first member
            // instead of incrementing, so the total is the same either way.
            int i;
            if (firstMember != null) {
                i = 1;
            } else {
                i = 0;
            }
            // Every builder member needs its own null check in this chain. A member left out would
            // not be counted, so it could be set alongside another one and still pass.
            if (secondMember != null) {
                i++;
            }
            if (thirdMember != null) {
                i++;
            }
            if (headers != null) {
                i++;
            }
            if (fifthMember != null) {
                i++;
            }
            if (cellScans != null) {
                i++;
            }
            if (retryPolicy != null) {
                i++;
            }
            if (eighthMember != null) {
                i++;
            }
            if (ninthMember != null) {
                i++;
            }
            if (tenthMember != null) {
                i++;
            }
            if (cacheDir != null) {
                i++;
            }
            if (twelfthMember != null) {
                i++;
            }
            if (exceptionEvent != null) {
                i++;
            }
            if (fourteenthMember != null) {
                i++;
            }
            if (batteryLevels != null) {
                i++;
            }
            if (batteryEvent != null) {
                i++;
            }
            if (callEvent != null) {
                i++;
            }
            if (eighteenthMember != null) {
                i++;
            }
            if (nineteenthMember != null) {
                i++;
            }
            if (audioLevels != null) {
                i++;
            }
            if (twentyFirstMember != null) {
                i++;
            }
            if (twentySecondMember != null) {
                i++;
            }
            if (bootCompleteEvent != null) {
                i++;
            }
            if (body != null) {
                i++;
            }
            if (dialog != null) {
                i++;
            }
            if (twentySixthMember != null) {
                i++;
            }
            if (twentySeventhMember != null) {
                i++;
            }
            if (config != null) {
                i++;
            }
            if (bluetoothDevices != null) {
                i++;
            }
            if (thirtiethMember != null) {
                i++;
            }
            if (geofencelessStationaryStateEvent != null) {
                i++;
            }
            if (activityTransitionEvent != null) {
                i++;
            }
            if (location != null) {
                i++;
            }
            if (activityLabels != null) {
                i++;
            }
            if (thirtyFifthMember != null) {
                i++;
            }
            if (connectionPool != null) {
                i++;
            }
            if (activityRecognitionPermissionEvent != null) {
                i++;
            }
            if (thirtyEighthMember != null) {
                i++;
            }
            if (hardEvent != null) {
                i++;
            }
            if (authToken != null) {
                i++;
            }
            if (fortyFirstMember != null) {
                i++;
            }
            if (fortySecondMember != null) {
                i++;
            }
            // The count runs from 0 with nothing set to 42 with every member set, and anything but
            // 1 throws. An empty builder fails with "Invalid union; 0 field(s) were set". Setting
            // both headers and config fails with "Invalid union; 2 field(s) were set".
            if (i != 1) {
                throw new IllegalStateException("Invalid union; " + i + " field(s) were set");
            }
            // This is reached only when exactly one member is non-null.
            return new Envelope(this, (byte) 0);
        }
    }
}
