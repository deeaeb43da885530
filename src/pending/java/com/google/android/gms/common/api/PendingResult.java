/*
 * Declares an abstract base, typed by a Result subtype, whose only member is an empty constructor.
 */
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result>
{

    public PendingResult()
    {
    }
}
