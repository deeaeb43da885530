package com.google.firebase.iid;

/**
 * Runnable that hands the holder's current value to the key helper.
 */
final class AddressRefresher implements Runnable {
    private final KeyHelper keyTools;
    private final AddressHolder addressLabel;

    AddressRefresher(KeyHelper keyTools, AddressHolder addressLabel) {
        this.keyTools = keyTools;
        this.addressLabel = addressLabel;
    }

    @Override
    public final void run() {
        // The holder's value is read when run executes, not when this runnable is constructed.
        this.keyTools.refresh(this.addressLabel.value);
    }
}
