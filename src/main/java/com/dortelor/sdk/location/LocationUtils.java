/*
 * Static helpers for Location values: a compact one-line text form, a coordinate range check, and
 * a pick between two Location2 values.
 */
package com.dortelor.sdk.location;

import android.location.Location;
import android.text.TextUtils;

import java.util.Locale;

public final class LocationUtils {

    public static String formatLocation(Location location) {
        if (location == null) {
            return null;
        }

        // Coordinates use four decimals, accuracy and speed two; speed is -1 when absent, and p is
        // the provider's first character or empty.
        return String.format(Locale.ENGLISH, "%.4f,%.4f | a=%.2f | t=%d | s=%.2f | p=%s",
                location.getLatitude(), location.getLongitude(),
                location.getAccuracy(), location.getTime(),
                location.hasSpeed() ? location.getSpeed() : -1f, TextUtils.isEmpty(location.getProvider()) ? "" : location.getProvider().substring(0, 1));
    }

    public static boolean isValidLocation(Location location) {
        // Unlike formatLocation, there is no null check here, so location must be non-null.
        final double lat = Math.abs(location.getLatitude());
        final double lng = Math.abs(location.getLongitude());

        // A latitude of exactly 90 fails while -90 passes; for example, (45, -120) is accepted and
        // (91, 0) is rejected.
        return lat >= 0 && lat <= 90 && lng >= 0 && lng <= 180 && location.getLatitude() != 90;
    }

    /**
     * The first of the two locations that is known.
     */
    public static unnamed.Location2 selectLocation(unnamed.Location2 preferred, unnamed.Location2 fallback) {
        return preferred != null ? preferred : fallback;
    }
}
