package com.dortelor.sdk.logging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.dortelor.sdk.util.Dates;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RotatedFileLoggerTest {

    /** A day's first write removes the files older than the retention given; -1 keeps them all. */
    @Test
    public void oldLogsAreKeptOrRemovedByTheRetentionGiven() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String tenDaysAgo = Dates.formatWithPattern(
                Dates.addDays(Dates.currentTime(), -10).getTime(), "yyyyMMdd");
        File logDir = RotatedFileLogger.getLogDir(context);
        logDir.mkdirs();
        File kept = new File(logDir, "retained-" + tenDaysAgo);
        File removed = new File(logDir, "expired-" + tenDaysAgo);
        assertTrue(kept.createNewFile() && removed.createNewFile());

        new RotatedFileLogger(context, "retained", -1).write("kept for ever");
        new RotatedFileLogger(context, "expired", 7).write("kept for a week");

        assertTrue(kept.exists());
        assertFalse(removed.exists());
    }
}
