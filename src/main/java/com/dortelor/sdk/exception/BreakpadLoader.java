/*
 * Loads the native dortelor_breakpad library and reports with a boolean whether loading succeeded.
 */
package com.dortelor.sdk.exception;

import com.dortelor.sdk.logging.Logger;

public final class BreakpadLoader {

    public static boolean loadBreakpad(Logger logger) {
        try {
            System.loadLibrary("dortelor_breakpad");
            return true;
        } catch (UnsatisfiedLinkError e) {
            // Only UnsatisfiedLinkError is caught, so a missing library is logged and returns
            // false instead of propagating.
            logger.info("No breakpad library");
            return false;
        }
    }

}
