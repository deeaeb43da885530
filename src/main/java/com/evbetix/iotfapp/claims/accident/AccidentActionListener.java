package com.evbetix.iotfapp.claims.accident;

/**
 * It has a single abstract method, so a lambda or method reference can implement it.
 */
public interface AccidentActionListener {
    void onAction();

    // A cause code was picked from the list of the chosen category.
    default void onItemClick() {
        onAction();
    }

    // A cause category was picked.
    default void onCauseSelected() {
        onAction();
    }
}
