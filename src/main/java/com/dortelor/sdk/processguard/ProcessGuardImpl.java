/*
 * Binds one tag to a shared ProcessGuardBase and forwards each guard call to it with that tag; the
 * synchronized methods lock only this wrapper, not the delegate.
 */
package com.dortelor.sdk.processguard;

public final class ProcessGuardImpl implements Guard {

    private final ProcessGuardBase delegate;
    private final String tag;

    public ProcessGuardImpl(ProcessGuardBase delegate, String tag) {
        this.delegate = delegate;
        this.tag = tag;
    }

    @Override
    public final synchronized void acquire() {
        this.delegate.startGuard(tag);
    }

    @Override
    public final synchronized void release() {
        this.delegate.stopGuard(tag);
    }

    @Override
    public final synchronized void forceRelease() {
        // Does the same as release: one stopGuard call for this tag.
        this.delegate.stopGuard(tag);
    }

    @Override
    public final String getName() {
        return this.tag;
    }
}
