package com.dortelor.sdk.payload.creation;

import android.location.Location;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.MovingStateEvent;
import com.dortelor.sdk.events.SensorBatch;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.payload.creation.builder.AbstractPairSource;
import com.dortelor.sdk.payload.creation.builder.BatchPairSource;
import com.dortelor.sdk.payload.creation.builder.TriggerUpdatePairSource;
import com.dortelor.sdk.payload.creation.builder.EnabledPairSource;
import com.dortelor.sdk.payload.creation.builder.EventPairSource;
import com.dortelor.sdk.deviceinfo.DeviceInfo;
import com.dortelor.sdk.logging.Logger;

import java.util.LinkedHashMap;

import unnamed.AppConfigChangeEvent;
import unnamed.ConfigurationManager;
import unnamed.Config;
import unnamed.CrashEvent;
import unnamed.MetadataEvent;
import unnamed.RateLimit;
import unnamed.CookieJar;

public final class PayloadCreator {
    /**
     * segments is a LinkedHashMap, so the source sees entries in insertion order. initialEventType
     * stays boxed, so a null is handed on without being unboxed here. This is the only factory
     * method that passes the sink.
     */
    AbstractPairSource newBatchPairSource(
            CallEventList call,
            LinkedHashMap<Long, String> segments,
            EventThriftUtil eventThrift,
            MovingStateEvent movingState,
            long batchCreationTimestamp,
            DetectionTrigger runningTrigger,
            DetectionTrigger initialTrigger,
            Byte initialEventType,
            Logger logger,
            ConfigurationManager config,
            SensorBatch sensorBatch,
            boolean isRestoredFromCrash) {
        return new BatchPairSource(
                context,
                call,
                movingState,
                segments,
                eventThrift,
                batchCreationTimestamp,
                runningTrigger,
                initialTrigger,
                initialEventType,
                logger,
                config,
                sensorBatch,
                isRestoredFromCrash,
                sink);
    }

    AbstractPairSource newTriggerPairSource(
            long offsetMillis,
            String segmentId,
            CrashEvent crash) {
        return new TriggerUpdatePairSource(
                context,
                offsetMillis,
                segmentId,
                crash);
    }

    AbstractPairSource newEnabledPairSource(MetadataEvent metadataEvent, Config config,
                                            AppConfigChangeEvent appConfigThrift, RateLimit limit,
                                            CookieJar cookies, DeviceInfo deviceInfo) {
        return new EnabledPairSource(context, metadataEvent, config, appConfigThrift, limit, cookies, deviceInfo);
    }

    /**
     * Arguments are reordered for the constructor: location, segment id, then offset.
     */
    AbstractPairSource newEventPairSource(long offsetMillis, String segmentId, Location location, CrashEvent crash) {
        return new EventPairSource(context, location, segmentId, offsetMillis, crash);
    }
}
