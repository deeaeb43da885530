package com.dortelor.sdk.powerinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import unnamed.PowerInfoChangeEvent;

/**
 * The power settings that limit the SDK: power saving, battery optimisation, standby bucket and
 * background restriction.
 */
public final class PowerInfoProvider {

    private final Context context;
    private final StandbyBucketResolver standbyBucketResolver;

    public PowerInfoProvider(Context context, StandbyBucketResolver standbyBucketResolver) {
        this.context = context;
        this.standbyBucketResolver = standbyBucketResolver;
    }

    public PowerInfoChangeEvent getEvent() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return new PowerInfoChangeEvent.Builder()
                .setPowerSavingEnabled(powerManager.isPowerSaveMode())
                .setBatteryOptimizationEnabled(!powerManager.isIgnoringBatteryOptimizations(context.getPackageName()))
                .setStandbyBucket(standbyBucketResolver.resolveStandbyBucket())
                .setBackgroundRestricted(Build.VERSION.SDK_INT >= 28 && activityManager.isBackgroundRestricted())
                .build();
    }
}
