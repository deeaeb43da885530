package com.dortelor.sdk.sensorstream;

import com.dortelor.sdk.DontObfuscate;
import com.dortelor.sdk.sensorstream.bufferpool.SensorDataBuffer;

/**
 * What the native resampler calls back: the buffer to fill, and that it is full.
 */
@DontObfuscate
public interface NativeSensorDataHandler {
    SensorDataBuffer getSensorDataBuffer();

    void onSensorDataBufferFull(SensorDataBuffer buffer);
}
