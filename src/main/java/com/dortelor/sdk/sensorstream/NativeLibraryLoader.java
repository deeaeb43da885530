/*
 * Loads the native resampling library and returns true on success; an UnsatisfiedLinkError is
 * logged and turned into false instead of propagating.
 */
package com.dortelor.sdk.sensorstream;

import com.dortelor.sdk.logging.Logger;

public final class NativeLibraryLoader {
    public static boolean loadResamplingLibrary(Logger logger) {
        try {
            System.loadLibrary("dortelor_resampling");
        } catch (UnsatisfiedLinkError e) {
            logger.info("No resampling library");
            return false;
        }

        return true;
    }
}
