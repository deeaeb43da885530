package com.dortelor.sdk.exception;

import com.microsoft.thrifty.Struct;

import java.util.Map;

import unnamed.OffTheGridHandler;

/**
 * Handler that unregisters the Dortelor exception handlers when the killswitch is activated.
 */
public class KillswitchExceptionHandler implements OffTheGridHandler {
    private final JvmExceptionHandler javaExceptionHandler;
    private final NativeExceptionHandler nativeExceptionHandler;

    public KillswitchExceptionHandler(JvmExceptionHandler javaExceptionHandler, NativeExceptionHandler nativeExceptionHandler) {
        this.javaExceptionHandler = javaExceptionHandler;
        this.nativeExceptionHandler = nativeExceptionHandler;
    }

    @Override
    public void onKillswitchActivated() {
        // Activating the killswitch removes both the JVM and the native handlers, so neither keeps
        // receiving crashes afterwards.
        uninstall();
    }

    /**
     * Registers the JVM handler first, then the native one; uninstall reverses both, so the two
     * layers are always changed together.
     */
    public final void install() {
        javaExceptionHandler.install();
        nativeExceptionHandler.setExceptionHandler();
    }

    /**
     * Also called directly by onKillswitchActivated.
     */
    public final void uninstall() {
        javaExceptionHandler.uninstall();
        nativeExceptionHandler.unsetExceptionHandler();
    }

    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        return null;
    }

    /**
     * At the SDK's init: the exception handlers record crashes from then on.
     */
    @Override
    public void subscribe() {
        install();
    }
}
