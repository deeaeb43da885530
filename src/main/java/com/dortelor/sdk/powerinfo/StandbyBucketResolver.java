/*
 * Reads the app's standby bucket from UsageStatsManager on API 28 and above and converts it to a
 * one-byte code. It returns null on older releases or when the service is unavailable.
 */
package com.dortelor.sdk.powerinfo;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

public final class StandbyBucketResolver {
    private final Context context;

    public StandbyBucketResolver(Context context) {
        this.context = context;
    }

    // Maps the app standby bucket to the SDK's own bucket code; null when unavailable.
    public final Byte resolveStandbyBucket() {
        if (Build.VERSION.SDK_INT >= 28) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) this.context.getSystemService("usagestats");
            if (usageStatsManager != null) {
                int appStandbyBucket = usageStatsManager.getAppStandbyBucket();
                if (Build.VERSION.SDK_INT >= 28) {
                    // Platform bucket 10 becomes 1, 20 becomes 4, 30 becomes 2 and 40 becomes 3;
                    // any other value becomes 5.
                    return (byte) (appStandbyBucket != 10 ? appStandbyBucket != 20 ? appStandbyBucket != 30 ? appStandbyBucket != 40 ? 5 : 3 : 2 : 4 : 1);
                }
            }
        }
        return null;
    }
}
