package unnamed;

import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

public final class Envelope implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    /**
     * The fields are public and final, so readers access them directly and none can change after
     * construction.
     */
    public final BootCompleteEvent bootCompleteEvent;

    public final CrashEvent body;

    public final SdkStoppedEvent sdkStoppedEvent;

    /**
     * Each setter stores its argument without checks and returns this same builder so calls can be
     * chained. Null is stored as given, and calling a setter again replaces the earlier value.
     */
    public static final class Builder {
        private BootCompleteEvent bootCompleteEvent;
        private CrashEvent body;
        private SdkStoppedEvent sdkStoppedEvent;

        public final Builder setScreenEvent(final ScreenEvent screenEvent) {
            this.screenEvent = screenEvent;
            return this;
        }

        public final Builder setForcedMovingStateEvent(final ForcedMovingStateEvent forcedMovingStateEvent) {
            this.forcedMovingStateEvent = forcedMovingStateEvent;
            return this;
        }

        public final Builder setGeofenceEvent(final GeofenceEvent geofenceEvent) {
            this.geofenceEvent = geofenceEvent;
            return this;
        }

        public final Builder setSdkInitializedEvent(final SdkInitializedEvent sdkInitializedEvent) {
            this.sdkInitializedEvent = sdkInitializedEvent;
            return this;
        }

        public final Builder setLocationPermissionEvent(final LocationPermissionEvent locationPermissionEvent) {
            this.locationPermissionEvent = locationPermissionEvent;
            return this;
        }

        /**
         * Stores the crash event in body, the Builder field that matches Envelope.body.
         */
        public final Builder setBody(final CrashEvent body) {
            this.body = body;
            return this;
        }

        public final Builder setLocationEvent(final LocationEvent locationEvent) {
            this.locationEvent = locationEvent;
            return this;
        }

        /**
         * Stores the boot-complete event in the Builder field that matches
         * Envelope.bootCompleteEvent.
         */
        public final Builder setBootCompleteEvent(final BootCompleteEvent bootCompleteEvent) {
            this.bootCompleteEvent = bootCompleteEvent;
            return this;
        }

        public final Builder setForegroundEvent(final ForegroundEvent foregroundEvent) {
            this.foregroundEvent = foregroundEvent;
            return this;
        }

        public final Builder setRawLocationEvent(final RawLocationEvent rawLocationEvent) {
            this.rawLocationEvent = rawLocationEvent;
            return this;
        }

        public final Builder setMotionActivityEvent(final MotionActivityEvent motionActivityEvent) {
            this.motionActivityEvent = motionActivityEvent;
            return this;
        }

        public final Builder setHeartbeatEvent(final HeartbeatEvent heartbeatEvent) {
            this.heartbeatEvent = heartbeatEvent;
            return this;
        }
    }
}
