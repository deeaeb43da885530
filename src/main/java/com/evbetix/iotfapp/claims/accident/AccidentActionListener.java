package com.evbetix.iotfapp.claims.accident;

/**
 * It has a single abstract method, so a lambda or method reference can implement it.
 */
public interface AccidentActionListener {
    void onAction();
}
