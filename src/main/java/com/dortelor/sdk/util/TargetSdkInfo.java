/*
 * Reads the target SDK level declared by the app's own package from the package manager, returning
 * -1 when it cannot be read and reporting why through an optional, possibly null, logger.
 */
package com.dortelor.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import com.dortelor.sdk.logging.Logger;

public final class TargetSdkInfo {

    public static short getTargetSdkVersion(Context ctx, Logger logger) {
        try {
            ApplicationInfo applicationInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 0);
            if (applicationInfo != null) {
                return (short) applicationInfo.targetSdkVersion;
            } else if (logger != null) {
                logger.debug("getApplicationInfo returned null");
            }
        } catch (Exception e) {
            if (logger != null) {
                logger.error(e, "Could not get ApplicationInfo for our own package (%s)", ctx.getPackageName());
            }
        }

        // Reached on a null ApplicationInfo or any caught exception, so callers must treat -1 as
        // unknown.
        return -1;
    }
}
