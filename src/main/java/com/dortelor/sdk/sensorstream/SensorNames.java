package com.dortelor.sdk.sensorstream;

import android.hardware.Sensor;

/**
 * Short names of the sensors the streams record, for thread names and logs.
 */
final class SensorNames {

    static String getName(Sensor sensor) {
        switch (sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                return "Accelerometer";
            case Sensor.TYPE_GYROSCOPE:
                return "Gyroscope";
            case Sensor.TYPE_MAGNETIC_FIELD:
                return "Magnetometer";
            default:
                return "Sensor" + sensor.getType();
        }
    }
}
