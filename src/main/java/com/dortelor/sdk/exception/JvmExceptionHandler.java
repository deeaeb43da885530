/*
 * Installs a process-wide default uncaught exception handler that turns each uncaught throwable
 * into an event, submits it to the call event list, logs it, and then hands it to the default
 * handler that was set before. Install and uninstall are synchronized on this instance and guarded
 * by the enabled flag, so repeated calls do nothing. The handler locks the same instance, so it
 * reads a consistent flag and previous handler.
 */
package com.dortelor.sdk.exception;

import android.os.Debug;
import android.util.Log;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Clock;

import unnamed.Event;

@InjectUsing(componentName = "JVMExceptionHandler")
public final class JvmExceptionHandler {

    private final Logger logger;
    private final EventThriftUtil reporter;
    private final CallEventList callEventList;
    private final UncaughtHandler handler;
    /**
     * Captured at install and may be null when no default handler existed.
     */
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean enabled;

    public JvmExceptionHandler(Logger logger,
                               CallEventList callEventList,
                               Clock clock,
                               EventThriftUtil reporter) {
        this.logger = logger;
        this.reporter = reporter;
        this.callEventList = callEventList;
        handler = new UncaughtHandler();
    }

    final synchronized void install() {
        if (enabled) {
            return;
        }
        // Without this guard, a second install would capture our own handler as the previous one,
        // and forwarding would recurse forever.
        enabled = true;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    final synchronized void uninstall() {
        if (!enabled) {
            return;
        }
        enabled = false;
        // Only restore the previous handler if nobody replaced ours in the meantime.
        if (Thread.getDefaultUncaughtExceptionHandler() == handler) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
    }

    private final class UncaughtHandler implements Thread.UncaughtExceptionHandler {

        @Override
        public final void uncaughtException(Thread thread, Throwable throwable) {
            synchronized (JvmExceptionHandler.this) {
                if (enabled) {
                    String stackTrace = Log.getStackTraceString(throwable);
                    Event.Builder eventBuilder = reporter.toThriftMessage(stackTrace, Clock.now(), Debug.isDebuggerConnected());
                    callEventList.submit(eventBuilder);
                    logger.error(throwable, "");
                }
                // Forwarding runs even when disabled, so a handler still reached after uninstall
                // passes the throwable on.
                if (previousHandler != null) {
                    previousHandler.uncaughtException(thread, throwable);
                }
            }
        }
    }
}
