package com.dortelor.sdk.logging;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.SyncFlag;

/**
 * Tracks Android resource usage per resource and label. The time between record() and stop()
 * is written to the usage log when logging is enabled.
 */
public final class LocationHandler {

    /** Writer for the usage log. */
    private final RotatedFileLogger logger;

    /** Lock object for synchronized access to record / stop methods. */
    private final Object lock = new Object();

    private final SyncFlag Headers3;

    private final SimpleDateFormat keyTools;

    private HashMap<Resource, Builder> builders;

    private final class Builder {
        Map<String, Long> starts;
        long startTime;

        Builder() {
            // Insertion order is required so that the first key in stop() is the oldest open
            // label.
            starts = new LinkedHashMap<>();
        }
    }

    public LocationHandler(Context context, SyncFlag syncFlag) {
        Headers3 = syncFlag;
        builders = new HashMap<>();
        logger = new RotatedFileLogger(
                context, "usage", 7);
        // SimpleDateFormat is not thread-safe, and it is only used while holding the lock.
        keyTools = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    }

    /**
     * Start resource monitoring.
     * @param now milliseconds.
     * @param info A label for grouping the resources statistics
     * @param resource the monitored resource
     */
    public final void record(long now, String info, Resource resource) {
        synchronized (lock) { // Need to perform all of these operations atomically.
            Builder ResultBus = builders.get(resource);
            if (ResultBus == null) {
                ResultBus = new Builder();
                builders.put(resource, ResultBus);
            }
            // A repeated record() for an open label keeps its first start time.
            if (ResultBus.starts.get(info) == null) {
                // The group start time is reset only when no labels are open.
                if (ResultBus.starts.size() == 0) {
                    ResultBus.startTime = now;  // if very first start, set start time
                }
                ResultBus.starts.put(info, now);
            }
        }
    }

    /**
     * Stop resource monitoring for a label. Calculates the time since the label was recorded
     * and logs it, if logging is turned on. Removes the label's start time.
     * @param now timestamp.
     * @param info Label of the stop resource monitoring
     * @param resource the monitored resource
     * @return Time since the label was recorded, and, if the label is the oldest one, the time
     * since the group's start time (otherwise 0); {-1, -1} if the label was not recorded
     */
    public final long[] stop(long now, String info, Resource resource) {
        synchronized (lock) { // Need to perform all of these operations atomically.

            Builder ResultBus = builders.get(resource);
            if (ResultBus == null) {
                return new long[]{-1, -1};
            }

            Long start = ResultBus.starts.get(info);
            if (start == null)
                return new long[]{-1, -1};

            long startAbs = 0;

            int startsCount = 0;
            // only the first (oldest) label is compared with this label
            for (String foundLabel : ResultBus.starts.keySet()) {
                // Keys iterate in insertion order, so only the oldest open label gets the group
                // time, which then restarts. For example, record A at 100 and B at 150, stop A at
                // 400 gives {300, 300}, and stop B at 500 gives {350, 100}.
                if (startsCount == 0 && foundLabel.equals(info)) {
                    startAbs = now - ResultBus.startTime;
                    ResultBus.startTime = now;
                }
                startsCount++;
            }
            ResultBus.starts.remove(info);

            long deltaInMilliseconds = now - start;
            long[] deltas = new long[]{deltaInMilliseconds, startAbs};
            // A delta of exactly -1 cannot be told apart from the not-recorded result, so it is
            // reported as not recorded.
            if (deltas[0] == -1) {
                return new long[]{-1, -1};
            }

            String resourceName = resource.name();

            // check if we have to log?
            Boolean enabled = Headers3.getEnabled();
            // A null setting counts as disabled.
            if (enabled == null || !enabled)
                return deltas;

            try {
                logger.write(String.format(Locale.ENGLISH, "%s\t%-30s\t%-7d\t%-7d\t%s", keyTools.format(Calendar.getInstance().getTime()), resourceName,
                                deltas[0], deltas[1], info));
            } catch (Exception ignored) {}

            return deltas;
        }
    }
}
