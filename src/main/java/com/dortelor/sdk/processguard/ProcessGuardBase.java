package com.dortelor.sdk.processguard;

public abstract class ProcessGuardBase {
    public abstract Guard createGuard(String tag, boolean ephemeral);

    /**
     * Package-private, so only classes in this package, such as ProcessGuardImpl, can call startGuard
     * and stopGuard.
     */
    abstract void startGuard(String tag);

    public abstract void releaseAllGuards();

    abstract void stopGuard(String tag);

    public abstract void updateVehiclesAdded(int targetStatus);
}
