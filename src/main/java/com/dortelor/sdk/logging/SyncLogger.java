/*
 * Writes comma-joined lines to a rotated log file, each holding an ISO millisecond timestamp
 * followed by the given items, but only while the sync flag reports enabled.
 */
package com.dortelor.sdk.logging;

import android.content.Context;

import com.dortelor.sdk.util.Dates;
import com.dortelor.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.SyncFlag;

public class SyncLogger {

    private final RotatedFileLogger logWriter;
    private final SyncFlag syncFlag;

    public SyncLogger(Context context, String logName, SyncFlag syncFlag) {
        this.logWriter = new RotatedFileLogger(context, logName, 7);
        this.syncFlag = syncFlag;
    }

    public final void log(long timestamp, Object... items) {
        // The flag is read on every call, so toggling it takes effect on the next call.
        Boolean enabled = syncFlag.getEnabled();

        // An unknown (null) state counts as disabled
        if (enabled == null || !enabled) {
            return;
        }

        // One extra slot holds the timestamp.
        List<String> msgs = new ArrayList<>(items.length + 1);
        msgs.add(Dates.formatIsoMillis(timestamp));
        for (Object item : items) {
            // A null item becomes the text "null" instead of throwing.
            msgs.add(item == null ? "null" : item.toString());
        }

        logWriter.write(StringUtils.join(msgs, ","));
    }
}
