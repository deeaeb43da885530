package com.evbetix.iotfapp.smartcar;

public final class TripEventBinder {

    // Injects the listener into the view model's field.
    public static void bind( SmartCarTripViewModel viewModel,
                             TripDataListener listener) {
        // Overwrites any earlier listener; a null listener leaves the field null.
        viewModel.tripDataListener = listener;
    }
}
