/*
 * Posts runnables to the main looper through one MessageScheduler created when the class loads.
 * When asked, the runnable is run only if the SDK is initialized; otherwise it is simply dropped.
 */
package com.dortelor.sdk.util;

import android.content.Context;
import android.os.Looper;

import com.dortelor.sdk.InitState;
import com.dortelor.sdk.Dortelor;

import unnamed.ServiceLocator;

public final class MainThreadPoster {

    private static MessageScheduler mainHandler;

    static {
        mainHandler = new MessageScheduler("main", Looper.getMainLooper());
    }

    public static void postIfInitializedDelayed(boolean shouldBeInitialized, int delayMs, Runnable runnable) {
        if (shouldBeInitialized) {
            // If no main handler is registered or the init state is anything but INITIALIZED, the
            // runnable is discarded without any error or retry.
            if (ServiceLocator.getMainHandler() == null
                    || Dortelor.getInstance(ServiceLocator.getService(Context.class)).getInitState() != InitState.INITIALIZED) {
                return;
            }
        }

        // A delay of zero or less, such as -5, posts at once instead of scheduling.
        if (delayMs > 0) {
            mainHandler.scheduleDelayed(runnable, delayMs);
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void postIfInitialized(boolean shouldBeInitialized, Runnable runnable) {
        postIfInitializedDelayed(shouldBeInitialized, 0, runnable);
    }
}
