package com.dortelor.sdk.quota;

import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.payload.submission.PayloadSubmitter;

import java.io.File;
import java.util.List;

import unnamed.ConfigurationManager;

/**
 * The disk quota: how much of the configured room the SDK's event log and payloads take. The
 * state is 0 within it, 2 past nine tenths of it, 3 past it, and 4 past the configured share of
 * the device's free space.
 */
@InjectUsing(componentName = "QuotaStore")
public final class QuotaStore {

    private final ConfigurationManager configurationManager;
    private final CallEventList eventStore;
    private final PayloadSubmitter payloads;

    public QuotaStore(ConfigurationManager configurationManager, CallEventList eventStore, PayloadSubmitter payloads) {
        this.configurationManager = configurationManager;
        this.eventStore = eventStore;
        this.payloads = payloads;
    }

    public int getState() {
        SdkConfiguration config = configurationManager.getRecord();
        if (config == null) {
            return 0;
        }
        List<File> files = eventStore.getStoredFiles();
        if (files == null || files.isEmpty()) {
            return 0;
        }
        long used = size(files) + size(payloads.getStoredFiles());
        long free = files.get(0).getParentFile() != null ? files.get(0).getParentFile().getUsableSpace() : 0L;
        if (config.diskQuotaPercent != null && used * 100 > (used + free) * config.diskQuotaPercent) {
            return 4;
        }
        long quota = config.diskQuotaMb * 1024L * 1024L;
        if (used > quota) {
            return 3;
        }
        return used * 10 > quota * 9 ? 2 : 0;
    }

    private static long size(List<File> files) {
        long size = 0;
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return size;
    }
}
