package com.dortelor.sdk.ondevice.transportclassifier;

import com.dortelor.sdk.DontObfuscate;

/**
 * How a stretch of a trip was travelled, as the transport classifier tells it.
 */
@DontObfuscate
public enum VehicleMode {
    UNKNOWN,
    VEHICLE,
    NOT_VEHICLE,
    IDLE
}
