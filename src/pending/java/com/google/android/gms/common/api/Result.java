/*
 * Any result type must expose its Status through getStatus.
 */
package com.google.android.gms.common.api;

public interface Result
{

    public abstract Status getStatus();
}
