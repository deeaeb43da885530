/*
 * Appends text lines to one log file per day, named as the prefix, a hyphen and a yyyyMMdd stamp,
 * in a shared "logs" folder under the app's no-backup directory. A static cache holds the folder
 * for all instances. The first lookup creates the folder and moves any files from the
 * external-storage "logs" folder into it. When write is about to start a new daily file, it first
 * deletes files with this prefix that are older than the retention period.
 */
package com.dortelor.sdk.logging;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.dortelor.sdk.util.Dates;
import com.dortelor.sdk.util.IoUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

public final class RotatedFileLogger {

    /**
     * Static and shared by every logger, so the folder is set up and external logs are moved once
     * per process.
     */
    private static File logDir;

    private final Context appContext;
    private final String filePrefix;
    /**
     * A value of -1 turns deletion off; otherwise it is the number of days a file is kept past the
     * date in its name.
     */
    private final int retentionDays;

    RotatedFileLogger(Context appContext, String filePrefix, int retentionDays) {
        this.appContext = appContext;
        this.filePrefix = filePrefix;
        this.retentionDays = retentionDays;
    }

    @TargetApi(21)
    public static synchronized File getLogDir(Context appContext) {
        // The check runs inside a synchronized method, so concurrent first calls cannot both
        // create the folder and move files.
        if (logDir == null) {
            logDir = new File(appContext.getNoBackupFilesDir(), "logs");
            if (!logDir.exists()) {
                logDir.mkdir();
            }
            moveExternalLogs(appContext, logDir);
        }
        return logDir;
    }

    private void removeOldLogs() {
        if (retentionDays == -1) {
            return;
        }

        File logDir = getLogDir(appContext);
        if (logDir == null) {
            return;
        }

        File[] files = logDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(filePrefix + "-")) {
                // Only the last hyphen-separated piece is read, so a prefix that itself contains
                // hyphens still yields the date stamp.
                String[] pieces = file.getName().split("-");
                try {
                    // Strip off the gz extension, if any
                    String dateStr = pieces[pieces.length - 1].replaceAll(".gz$", "");
                    // Eight characters means a daily name as written by write; any other length is
                    // read with hours, minutes and seconds included.
                    Date date = Dates.parseWithPattern(dateStr, dateStr.length() == 8
                            ? "yyyyMMdd" : "yyyyMMddHHmmss");
                    if (date == null) {
                        continue;
                    }
                    Date expiryDate = Dates.addDays(date, retentionDays);
                    // With retentionDays 7, a file stamped day D is deleted once the current time
                    // reaches D plus 7 days.
                    if (!expiryDate.after(Dates.currentTime())) {
                        file.delete();
                    }
                } catch (IllegalArgumentException e) {
                    // Ignore files whose name holds no valid date
                }
            }
        }
    }

    private static void moveExternalLogs(Context context, File internalLogDir) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        File externalDir = new File(context.getExternalFilesDir(null), "logs");
        if (externalDir.exists()) {
            File[] files = externalDir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                try {
                    // The source is deleted only after its copy succeeds; if the copy fails, the
                    // file stays and the folder delete below cannot remove a non-empty folder.
                    IoUtils.copyFile(files[i],
                            new File(internalLogDir, files[i].getName()));
                    files[i].delete();
                } catch (IOException e) {
                }
            }
            externalDir.delete();
        }
    }

    final void write(String str) {
        PrintWriter logFile = null;
        try {
            File currentFile = new File(
                    getLogDir(appContext), filePrefix + "-" +
                    Dates.formatWithPattern(System.currentTimeMillis(), "yyyyMMdd"));
            // Cleanup runs only when today's file is missing, which happens on the first write of
            // a new day, not on every write.
            if (!currentFile.exists()) {
                removeOldLogs();
            }
            // Append mode keeps the lines already written earlier the same day.
            logFile = new PrintWriter(new FileWriter(currentFile, true));
            logFile.println(str);

        } catch (IOException e) {
            Log.w("RotatedFileLogger", "Cannot write log to file", e);
        } finally {
            if (logFile != null) {
                logFile.close();
            }
        }
    }

}
