package com.dortelor.sdk.exception;

import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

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
    public Map<Class<? extends u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7>, Long> getRequiredEvents() {
        return null;
    }

    @Override
    public void subscribe() {}
}
