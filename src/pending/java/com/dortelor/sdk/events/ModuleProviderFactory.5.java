package com.dortelor.sdk.events;

import com.dortelor.sdk.InjectUsing;
import unnamed.Event;
import unnamed.Envelope;
import unnamed.MotionActivityConfidence;
import unnamed.MotionActivityEvent;
import unnamed.SdkStoppedEvent;

@InjectUsing(componentName = "ThriftUtil")
public class ModuleProviderFactory {

    /**
     * The envelope carries only an SdkStoppedEvent built with no fields set, attached to the
     * LocationSource made for the given timestamp.
     */
    public final Event.LocationSource toThriftEventFromTimestamp(long timestamp) {
        SdkStoppedEvent sdkStoppedEvent = new SdkStoppedEvent.Builder().build();
        Event.LocationSource locationSource = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setSdkStoppedEvent(sdkStoppedEvent);
        locationSource.setEnvelope(envelopeBuilder.build());
        return locationSource;
    }

    /**
     * Both bytes are passed through unchanged: confidence is set on the event itself, while the
     * activity flags go into a nested MotionActivityConfidence attached as its Android confidence.
     */
    public final Event.LocationSource toThriftEventWithFlags(byte confidence, byte androidActivityFlags, long timestamp) {
        MotionActivityEvent.Builder motionActivityEventBuilder = new MotionActivityEvent.Builder();
        motionActivityEventBuilder.setConfidence(confidence);
        MotionActivityConfidence.Builder androidConfidenceBuilder = new MotionActivityConfidence.Builder();
        androidConfidenceBuilder.setActivityFlags(androidActivityFlags);
        motionActivityEventBuilder.setAndroidConfidence(androidConfidenceBuilder.build());
        MotionActivityEvent motionActivityEvent = motionActivityEventBuilder.build();
        Event.LocationSource locationSource = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setMotionActivityEvent(motionActivityEvent);
        locationSource.setEnvelope(envelopeBuilder.build());
        return locationSource;
    }

}
