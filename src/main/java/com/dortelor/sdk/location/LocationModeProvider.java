package com.dortelor.sdk.location;

import android.content.Context;
import android.provider.Settings;

import unnamed.LocationModeChangeEvent;

/**
 * The device's location mode: 1 high accuracy, 2 battery saving, 3 device only, 4 off.
 */
public final class LocationModeProvider {

    private final Context context;

    public LocationModeProvider(Context context) {
        this.context = context;
    }

    public LocationModeChangeEvent getEvent() {
        int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF);
        byte code;
        switch (mode) {
            case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                code = 1;
                break;
            case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
                code = 2;
                break;
            case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
                code = 3;
                break;
            default:
                code = 4;
                break;
        }
        return new LocationModeChangeEvent.Builder().locationMode(code).build();
    }
}
