/*
 * Abstract callback whose onResult takes a handler and returns another callback.
 */
package com.google.android.gms.tasks;

public abstract class ResultCallback {
    public abstract ResultCallback onResult(ResultHandler handler);
}
