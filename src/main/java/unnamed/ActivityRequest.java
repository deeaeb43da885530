package unnamed;

/**
 * An activity that activity recognition reports: its DetectedActivity type and its confidence,
 * 0 to 100.
 */
public final class ActivityRequest {

    private final int activityType;
    private final int confidence;

    public ActivityRequest(int activityType, int confidence) {
        this.activityType = activityType;
        this.confidence = confidence;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getConfidence() {
        return confidence;
    }
}
