/*
 * Holds the parameters for starting location fixes, built only through two static factories that
 * set the run mode: create for interval requests and createImmediate for one-off ones. No method
 * changes the fields after construction, so the getters return the values the factory was given,
 * and isValid checks their combination.
 */
package unnamed;

import com.dortelor.sdk.services.ServiceForegroundMode;

/**
 * An interval location fix request has a runMode of one, an immediate one a runMode of two.
 */
public final class StartLocationFixRequest {

  private String mRequestId;
  private int mRunMode;
  private long mIntervalMs;
  private ServiceForegroundMode mForegroundMode;
  private boolean mRequestImmediateFix;
  private boolean mStayAwake;

  /**
   * Private, so the run mode always comes from one of the two factories below; no argument is
   * checked here.
   */
  private StartLocationFixRequest(String requestId, int runMode, long intervalMs,
                                 ServiceForegroundMode fgMode, boolean requestImmediateFix,
                                 boolean stayAwake) {
    mRequestId = requestId;
    mRunMode = runMode;
    mIntervalMs = intervalMs;
    mForegroundMode = fgMode;
    mRequestImmediateFix = requestImmediateFix;
    mStayAwake = stayAwake;
  }

  public static StartLocationFixRequest create(String requestId, long intervalMs,
                                               ServiceForegroundMode fgMode, boolean
                                                       requestImmediateFix, boolean stayAwake) {
    return new StartLocationFixRequest(requestId, 1,
        intervalMs, fgMode, requestImmediateFix, stayAwake);
  }

  public static StartLocationFixRequest createImmediate(String requestId,
                                                        ServiceForegroundMode fgMode) {
    // Interval is zero and stay-awake is false, so isValid on such a request always returns false,
    // because runMode 2 fails the interval test.
    return new StartLocationFixRequest(requestId, 2, 0L, fgMode, true, false);
  }

  @Override
  public final String toString() {
    return "StartLocationFixRequest{" +
        "mRequestId='" + mRequestId + '\'' +
        ", mRunMode=" + mRunMode +
        ", mIntervalMs=" + mIntervalMs +
        ", mRequestImmediateFix=" + mRequestImmediateFix +
        ", mForegroundMode=" + mForegroundMode +
        ", mStayAwake=" + mStayAwake +
        '}';
  }

  // Stay-awake requests, or interval requests with an interval of at most 10 seconds
  public final boolean isValid() {
    // Example: create with stayAwake false and 15000 ms gives false, and with 10000 ms gives true;
    // stayAwake true passes whatever the interval.
    return mStayAwake || (mRunMode == 1
        && mIntervalMs <= 10000L);
  }

  public final int getRunMode() {
    return mRunMode;
  }

  public final ServiceForegroundMode getForegroundMode() {
    return mForegroundMode;
  }

  public final long getIntervalMs() {
    return mIntervalMs;
  }

  public final boolean isRequestImmediateFix() {
    return mRequestImmediateFix;
  }

  public final String getRequestId() {
    return mRequestId;
  }
}
