package com.dortelor.sdk.events;

import com.dortelor.sdk.InjectUsing;

import unnamed.ActivityRecognitionPermissionEvent;
import unnamed.AppConfigChangeEvent;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.SdkInitializedEvent;
import unnamed.UnconfirmedMovingStateEvent;

@InjectUsing(componentName = "ThriftUtil")
public class ModuleProviderFactory {

    /**
     * Returns the Event builder unbuilt, so callers can still set fields before building. Each
     * method here fills exactly one envelope slot.
     */
    public final Event.Builder encodeEvent(AppConfigChangeEvent event, long timestamp) {
        Event.Builder builder = createForTimestamp(timestamp);

        Envelope.Builder ebuilder = new Envelope.Builder();
        ebuilder.setCookieJar(event);
        builder.setEnvelope(ebuilder.build());

        return builder;
    }

    /**
     * Takes only a timestamp. The payload is always an empty UnconfirmedMovingStateEvent, placed
     * in the envelope's moving-state slot.
     */
    public final Event.Builder encodeTimestamp(long timestamp) {
        UnconfirmedMovingStateEvent event = new UnconfirmedMovingStateEvent.Builder().build();

        Event.Builder builder = createForTimestamp(timestamp);

        Envelope.Builder ebuilder = new Envelope.Builder();
        ebuilder.setMovingState(event);
        builder.setEnvelope(ebuilder.build());

        return builder;
    }

    /**
     * The flag becomes the granted value of an ActivityRecognitionPermissionEvent, which is stored
     * through the envelope's owner setter.
     */
    public final Event.Builder encodeFlaggedEvent(boolean state, long timestamp) {
        ActivityRecognitionPermissionEvent.Builder builder = new ActivityRecognitionPermissionEvent.Builder();
        builder.setGranted(state);
        ActivityRecognitionPermissionEvent event = builder.build();

        Event.Builder ebuilder = createForTimestamp(timestamp);

        Envelope.Builder ephemeralBuilder = new Envelope.Builder();
        ephemeralBuilder.setOwner(event);
        ebuilder.setEnvelope(ephemeralBuilder.build());
        return ebuilder;
    }

    public final Event.Builder encodeSdkInitialized(long timestamp) {
        // No fields are set on this payload; the timestamp is the only input.
        SdkInitializedEvent event = new SdkInitializedEvent.SdkInitializedEventFactory().build();
        Event.Builder builder = createForTimestamp(timestamp);

        Envelope.Builder ephemeralBuilder = new Envelope.Builder();
        ephemeralBuilder.setSdkInitialized(event);
        builder.setEnvelope(ephemeralBuilder.build());
        return builder;
    }
}
