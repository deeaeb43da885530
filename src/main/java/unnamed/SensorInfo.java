package unnamed;

/**
 * The sensors that the SDK's detection needs, as the device has them.
 */
public final class SensorInfo {
    public final boolean hasAccelerometer;
    public final boolean hasGyroscope;
    public final boolean hasGps;

    public SensorInfo(boolean hasAccelerometer, boolean hasGyroscope, boolean hasGps) {
        this.hasAccelerometer = hasAccelerometer;
        this.hasGyroscope = hasGyroscope;
        this.hasGps = hasGps;
    }
}
