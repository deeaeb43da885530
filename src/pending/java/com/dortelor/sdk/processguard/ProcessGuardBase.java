package com.dortelor.sdk.processguard;

public abstract class ProcessGuardBase {
    public abstract Guard createGuard(String tag, boolean ephemeral);

    /**
     * Package-private, so only classes in this package, such as ProcessGuardImpl, can call track
     * and untrack.
     */
    abstract void track(String tag);

    public abstract void reset();

    abstract void untrack(String tag);

    public abstract void setLevel(int targetStatus);
}
