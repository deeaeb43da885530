package com.dortelor.sdk.trip;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.sdk.DontObfuscate;

/**
 * Represents the type of a trip.
 *
 */
@DontObfuscate
public enum TripType {
    /**
     * A trip that has been recorded outside of the SDK's
     * own automatic trip detection.
     */
    EXTERNAL_TRIP,

    /**
     * A trip that was detected by the SDK's automatic
     * trip detection.
     */
    SDK_TRIP,

    /**
     * Any trip type.
     */
    ANY;

    /**
     * ANY has no single detection trigger, so it falls to the default and yields null; callers
     * must handle that.
     */
    final DetectionTrigger getTrigger() {
        switch (this) {
            case SDK_TRIP:
                return DetectionTrigger.SDK;
            case EXTERNAL_TRIP:
                return DetectionTrigger.EXTERNAL;
            default:
                return null;
        }
    }
}
