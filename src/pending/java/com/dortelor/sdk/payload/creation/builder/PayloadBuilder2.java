/*
 * Turns the configuration, four change events and the activity buffer held by one instance into
 * payload pairs on demand, by collecting the buffer's data and handing it to the payload context
 * to build. The constructor only stores references, and all work runs inside the iterator's
 * element computation.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.deviceinfo.ActivityBuffer;
import com.dortelor.sdk.payload.creation.PayloadContext;
import com.dortelor.sdk.util.PairIterator;

import java.util.Iterator;

import unnamed.ActivityRecognitionPermissionEvent;
import unnamed.AppConfigChangeEvent;
import unnamed.Config;
import unnamed.LocationModeChangeEvent;
import unnamed.PowerInfoChangeEvent;

/**
 * Supplies its pairs to callers through the iterator defined below.
 */
public class PayloadBuilder2
extends AbstractPairSource {
private final Config config;
private final PowerInfoChangeEvent powerInfoChangeEvent;
/**
 * Holds the location-mode event passed to the constructor as locationModeChangeEvent.
 */
private final LocationModeChangeEvent Headers3;
private final ActivityRecognitionPermissionEvent keyTools;
private final AppConfigChangeEvent addressLabel;
private final PayloadContext payloadContext;
private final ActivityBuffer activityBuffer;

public PayloadBuilder2(PayloadContext payloadContext, Config config, PowerInfoChangeEvent powerInfoChangeEvent, LocationModeChangeEvent locationModeChangeEvent, ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent, AppConfigChangeEvent appConfigChangeEvent, ActivityBuffer activityBuffer) {
        this.payloadContext = payloadContext;
        this.config = config;
        this.powerInfoChangeEvent = powerInfoChangeEvent;
        this.Headers3 = locationModeChangeEvent;
        this.keyTools = activityRecognitionPermissionEvent;
        this.addressLabel = appConfigChangeEvent;
        this.activityBuffer = activityBuffer;
}

@Override
public final Iterator<Pair<Payload, PairValue>> iterator() {
        return new PairIterator(){

@Override
protected final Object computeNext() {
        // Builds a single payload from the collected activity data; the second element is always null
        return new Pair<Payload, Object>(PayloadBuilder2.this.payloadContext.build(PayloadBuilder2.this.activityBuffer.collect(PayloadBuilder2.this.config, PayloadBuilder2.this.powerInfoChangeEvent, PayloadBuilder2.this.Headers3, PayloadBuilder2.this.keyTools, PayloadBuilder2.this.addressLabel)), null);
        }
        };
}
}
