package com.dortelor.sdk.logging;

import android.content.Context;
import android.util.Log;

import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Dates;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.SyncFlag;

public class Logger {

    /**
     * Shared by every Logger instance, so records queued under one tag are flushed or dropped by
     * whichever logger next sees a decided flag.
     */
    private static final List<LogRecord> queue = new ArrayList<>();

    private final SyncFlag syncFlag;
    private final String tag;

    private final class LogRecord {

        String message;
        String tag;
        String time;

        LogRecord(String tag, String time, String message) {
            this.tag = tag;
            this.time = time;
            this.message = message;
        }

    }

    private final RotatedFileLogger writer;

    public Logger(Context context, String tag, SyncFlag syncFlag, Clock clock) {
        this.writer = new RotatedFileLogger(context, "logcat", 7);
        this.syncFlag = syncFlag;
        this.tag = tag;
    }

    private void flushQueue() {
        synchronized (queue) {
            for (LogRecord r : queue) {
                writeRecord(r);
            }

            queue.clear();
        }
    }

    private static String format(String msg, Object... args) {
        try {
            // For example, "x=%d" with argument "a" throws here, and the fallback returns "x=%d
            // (a)". With two arguments, "a" and 1, it returns "x=%d (a, 1)".
            return String.format(Locale.ENGLISH, msg, args);
        } catch (Exception e) {
            // Malformed format string: append the arguments in parentheses instead
            StringBuilder sb = new StringBuilder();
            sb.append(msg);
            int i = 0;
            for (; args != null && i < args.length; i++) {
                if (i == 0) {
                    sb.append(" (");
                }

                sb.append(args[i].toString());
                if (i < args.length - 1) {
                    sb.append(", ");
                }
            }

            // The closing parenthesis is added only when one was opened. With no arguments the
            // message is returned unchanged.
            if (i > 0) {
                sb.append(")");
            }

            return sb.toString();
        }
    }

    /**
     * The throwable's message and stack trace are appended on separate lines after the formatted
     * message.
     */
    private void logThrowable(String msg, Throwable throwable) {
        msg += "\n" + throwable.getMessage();
        msg += "\n" + Log.getStackTraceString(throwable);
        dispatch(msg);
    }

    private void writeRecord(LogRecord r) {
        writer.write(String.format(Locale.ENGLISH, "%s %s: %s", r.time, r.tag, r.message));
    }

    private LogRecord newRecord(String msg) {
        // The timestamp is taken when the record is created, so queued records keep their original
        // call time rather than the flush time.
        return new LogRecord(tag, Dates.formatIsoMillis(Clock.now()), msg);
    }

    private void dispatch(String msg) {
        Boolean isLiveLogging = syncFlag.getEnabled();
        if (isLiveLogging == null) {
            // Not decided yet: keep the record until the flag is known
            synchronized (queue) {
                queue.add(newRecord(msg));
            }
        } else if (isLiveLogging) {
            // Flushing first keeps output in call order: queued records are written before the
            // current one.
            flushQueue();
            writeRecord(newRecord(msg));
        } else {
            // Logging disabled: drop anything queued so far
            synchronized (queue) {
                if (queue.size() > 0) {
                    queue.clear();
                }
            }
        }
    }

    public final void verbose(String msg, Object... args) {
        msg = format(msg, args);
        dispatch(msg);
    }

    public final void debug(String msg, Object... args) {
        msg = format(msg, args);
        dispatch(msg);
    }

    public final void info(String msg, Object... args) {
        msg = format(msg, args);
        dispatch(msg);
    }

    public final void error(Throwable throwable, String msg, Object... args) {
        msg = format(msg, args);
        logThrowable(msg, throwable);
    }

    public final void wtf(Throwable throwable, String msg, Object... args) {
        msg = format(msg, args);
        logThrowable(msg, throwable);
    }

    public final void warning(String msg, Object... args) {
        msg = format(msg, args);
        dispatch(msg);
    }

}
