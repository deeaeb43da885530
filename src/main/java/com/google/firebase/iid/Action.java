/*
 * Declares a single accessor returning an action string.
 */
package com.google.firebase.iid;

public interface Action {
    String getAction();
}
