/*
 * Declares screen-level actions: refresh, show one trip by id, and dismiss.
 */
package com.evbetix.iotfapp.smartcar;

public interface TripScreenActions {
    void refresh();

    void showTrip( String tripId);

    void dismiss();
}
