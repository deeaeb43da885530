/*
 * Callback that receives an ActivityRequest together with a long chain id.
 */
package unnamed;

public interface TimestampedListener {
    void onTimestamped(ActivityRequest activityRequest, long chainId);
}
