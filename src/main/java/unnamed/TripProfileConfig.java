package unnamed;

import com.dortelor.sdk.InjectUsing;

/**
 * The trip profiler's settings: whether profiling runs, as the SDK configuration says, and the
 * limits its hard-event merge and speed statistics use.
 */
@InjectUsing(componentName = "TripProfileConfig")
public class TripProfileConfig {
    private final ConfigurationManager configurationManager;

    public TripProfileConfig(ConfigurationManager configurationManager) {
        this.configurationManager = configurationManager;
    }

    public boolean isTripProfilingEnabled() {
        return configurationManager.isProfilingEnabled();
    }

    // Hard events less than a second apart are one event.
    public long getHardEventMergeInterval() {
        return 1000L;
    }

    public long getMinHardEventDuration() {
        return 0L;
    }

    // Events in a segment's first and last 30 s (setting off, parking) are not counted.
    public long getHardEventEdgeMargin() {
        return 30000L;
    }

    // Locations less accurate than 50 m are left out of distance and speed.
    public Short getLocationAccuracyLimit() {
        return 50;
    }

    // The highest believable speed, in m/s.
    public double getSpeedWindow() {
        return 70.0;
    }

    // The highest believable change of speed, in m/s per second.
    public Double getSpeedInterval() {
        return 10.0;
    }
}
