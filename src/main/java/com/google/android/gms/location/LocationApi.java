/*
 * Declares the deprecated calls that start and stop activity-recognition and location updates;
 * each sends its updates to a PendingIntent and returns a PendingResult that carries a Status.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

@Deprecated
public interface LocationApi {
    PendingResult<Status> removeActivityUpdates(GoogleApiClient apiClient, PendingIntent callbackIntent);


    PendingResult<Status> removeLocationUpdates(GoogleApiClient apiClient, PendingIntent callbackIntent);

    /**
     * Only this call takes an interval, given in milliseconds.
     */
    PendingResult<Status> requestActivityUpdates(GoogleApiClient apiClient, long detectionIntervalMillis, PendingIntent callbackIntent);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient apiClient, LocationRequest request, PendingIntent callbackIntent);
}
