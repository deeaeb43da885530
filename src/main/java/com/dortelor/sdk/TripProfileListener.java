package com.dortelor.sdk;

import com.dortelor.sdk.ondevice.TripProfile;

/**
 * The app's callback for a finished trip's profile, called on the main thread.
 */
public interface TripProfileListener {
    void onTripProfiled(TripProfile profile);
}
