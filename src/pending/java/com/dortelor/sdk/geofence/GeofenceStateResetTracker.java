/*
 * Injectable DataClearable that holds a KeyTools instance; clearing data only calls
 * keyTools.getTimeout() and ignores its result, and the stored-file list it reports is null rather
 * than an empty list.
 */
package com.dortelor.sdk.geofence;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.DataClearable;
import com.dortelor.sdk.util.KeyTools;
import com.dortelor.sdk.util.Listener;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

@InjectUsing(cacheName = "GeofenceStateResetTracker")
public class GeofenceStateResetTracker implements DataClearable {
    private final KeyTools keyTools;

    static {
        TimeUnit.MINUTES.toMillis(5L);
    }

    public GeofenceStateResetTracker(KeyTools keyTools,
            Listener listener) {
        this.keyTools = keyTools;
    }

    @Override
    public void clearData() {
        keyTools.getTimeout();
    }

    @Override
    public List<File> getStoredFiles() {
        return null;
    }

}
