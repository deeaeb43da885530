package com.dortelor.sdk.crashdetection;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.SdkHandler;
import com.dortelor.sdk.util.StoredFileStoreOwner;
import java.util.List;

import unnamed.NotOffTheGrid;
import unnamed.SensorDataEvent;

@InjectUsing(
        componentName = "CrashDetector",
        cacheName = "crash-detector",
        handlerName = "crash-detector")
public class CrashDetector implements NotOffTheGrid, StoredFileStoreOwner {

    private final class SampleHandler extends OffTheGridHandler {

        SampleHandler(SdkHandler handler, String name) {
            super(handler, name);
        }

        @Override
        protected final void process(
                final Object obj,
                final long createdAt,
                final long completeBy,
                final Optional param) {
            // Any payload other than a SensorDataEvent throws ClassCastException here.
            SensorDataEvent event = (SensorDataEvent) obj;
            // Only handled while active and when the event reports status 1
            if (!CrashDetector.this.active || event.status.byteValue() != 1) {
                return;
            }
            List<Integer> values = event.values;
            // Stores the last entry of values plus completeBy, widened to long; an empty list
            // throws IndexOutOfBoundsException. Example: last value 250 with completeBy 1000 gives
            // 1250.
            CrashDetector.this.timeOffset = values.get(values.size() - 1).intValue() + completeBy;
            CrashDetector.this.setPersistence(false);
            CrashDetector.this.recordSample(event, completeBy);
        }
    }

    private boolean active;
    private Long timeOffset;
}
