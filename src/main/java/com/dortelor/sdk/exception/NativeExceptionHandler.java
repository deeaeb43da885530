package com.dortelor.sdk.exception;

import android.content.Context;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.logging.Logger;

import java.io.File;

/**
 * Installs the native crash handler of the breakpad library, which writes a minidump of a native
 * crash into the SDK's no-backup folder. Without the library nothing is installed.
 */
@InjectUsing(componentName = "NativeExceptionHandler")
public final class NativeExceptionHandler {

    private final Context context;
    private final Logger logger;
    private boolean installed;

    public NativeExceptionHandler(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    public final synchronized void setExceptionHandler() {
        if (installed || !BreakpadLoader.loadBreakpad(logger)) {
            return;
        }
        File dumps = new File(context.getNoBackupFilesDir(), "minidumps");
        if (!dumps.isDirectory() && !dumps.mkdirs()) {
            logger.warning("Could not create %s", dumps);
            return;
        }
        installed = install(dumps.getAbsolutePath());
    }

    public final synchronized void unsetExceptionHandler() {
        if (installed) {
            uninstall();
            installed = false;
        }
    }

    private native boolean install(String dumpDirectory);

    private native void uninstall();
}
