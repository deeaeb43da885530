/*
 * Subscribes to eight moving-state event types on an EventBus and sends each one to the single
 * abstract method findHandler, passing only the event's runtime class. The constructor only stores
 * the handler wrapper, tag and bus. Nothing is subscribed until init is called with a timeout.
 * Subclasses decide what each event class means by implementing findHandler. The timestamps and
 * snapshot that arrive with each event are dropped here and never reach the subclass.
 */
package com.dortelor.sdk.movingstate;

import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;
import com.dortelor.sdk.events.BaseEventHandler;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.HandlerWrapper;

import java.util.HashMap;
import java.util.Map;

import unnamed.StateTriggerEvent;
import unnamed.ForcedMovingStateEvent;
import unnamed.GeofencelessStationaryStateEvent;
import unnamed.MovingStateEvent;
import unnamed.StationaryStateEvent;
import unnamed.StoppedStateEvent;
import unnamed.UnconfirmedMovingStateEvent;
import unnamed.UnconfirmedStationaryStateEvent;

abstract class MovingEventRouter {

    /**
     * The same wrapper is given to every handler and is passed to sink.register in init.
     */
    private final HandlerWrapper th;
    private final String tag;
    private final EventBus sink;

    /**
     * Only stores its arguments. No handler exists and nothing is registered until init runs.
     */
    MovingEventRouter(HandlerWrapper th, String tag, EventBus sink) {
        this.th = th;
        this.tag = tag;
        this.sink = sink;
    }

    // Registers one handler per event type; each forwards the received event's class to findHandler.
    final void init(final long timeout) {
        // The keys are eight distinct event classes, so the map ends up with eight entries. A
        // repeated key in a HashMap would silently replace the earlier handler.
        final Map<Class<? extends u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7>, BaseEventHandler<?>> listeners = new HashMap<>();
        listeners.put(MovingStateEvent.class, new GeofenceHandler(th, tag));
        listeners.put(StoppedStateEvent.class, new LocationHandler(th, tag));
        listeners.put(StateTriggerEvent.class, new StateTriggerHandler(th, tag));
        listeners.put(StationaryStateEvent.class, new StationaryStateHandler(th, tag));
        listeners.put(UnconfirmedMovingStateEvent.class, new UnconfirmedMovingStateHandler(th, tag));
        listeners.put(ForcedMovingStateEvent.class, new ForcedMovingStateHandler(th, tag));
        listeners.put(GeofencelessStationaryStateEvent.class, new ComponentFactory(th, tag));
        listeners.put(UnconfirmedStationaryStateEvent.class, new UnconfirmedStationaryStateHandler(th, tag));
        // The timeout is passed straight through. This router never reads it itself.
        sink.register(listeners, th, timeout);
    }

    /**
     * Receives event.getClass(), which is the runtime class. An instance of a subclass of a
     * registered type therefore arrives as that subclass, not as the map key. Implementations get
     * no payload, timestamps or snapshot.
     */
    abstract void findHandler(Class<? extends u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7> clazz);


    /**
     * Each handler is a non-static inner class so that it can call the enclosing router's
     * findHandler. All eight have the same body and differ only in their event type parameter.
     */
    private final class UnconfirmedStationaryStateHandler extends BaseEventHandler<UnconfirmedStationaryStateEvent> {
        UnconfirmedStationaryStateHandler(HandlerWrapper th, String tag) {
            super(th, tag);
        }

        @Override
        protected final void handle(UnconfirmedStationaryStateEvent event, long timestamp, long elapsedRealtimeMillis, Optional snapshot) {
            // The timestamp, elapsedRealtimeMillis and snapshot are ignored here, as they are in
            // every sibling handler.
            findHandler(event.getClass());
        }
    }

    /**
     * init binds this class to GeofencelessStationaryStateEvent. It creates nothing and only
     * forwards the event's class.
     */
    private final class ComponentFactory extends BaseEventHandler<GeofencelessStationaryStateEvent> {
        ComponentFactory(HandlerWrapper th, String tag) {
            super(th, tag);
        }

        @Override
        protected final void handle(GeofencelessStationaryStateEvent event, long timestamp, long elapsedRealtimeMillis, Optional snapshot) {
            findHandler(event.getClass());
        }
    }

    private final class ForcedMovingStateHandler extends BaseEventHandler<ForcedMovingStateEvent> {
        ForcedMovingStateHandler(HandlerWrapper th, String tag) {
            super(th, tag);
        }

        @Override
        protected final void handle(ForcedMovingStateEvent event, long timestamp, long elapsedRealtimeMillis, Optional snapshot) {
            findHandler(event.getClass());
        }
    }

    private final class UnconfirmedMovingStateHandler extends BaseEventHandler<UnconfirmedMovingStateEvent> {
        UnconfirmedMovingStateHandler(HandlerWrapper th, String tag) {
            super(th, tag);
        }

        @Override
        protected final void handle(UnconfirmedMovingStateEvent event, long timestamp, long elapsedRealtimeMillis, Optional snapshot) {
            findHandler(event.getClass());
        }
    }

    private final class StationaryStateHandler extends BaseEventHandler<StationaryStateEvent> {
        StationaryStateHandler(HandlerWrapper th, String tag) {
            super(th, tag);
        }

        @Override
        protected final void handle(StationaryStateEvent event, long timestamp, long elapsedRealtimeMillis, Optional snapshot) {
            findHandler(event.getClass());
        }
    }

    /**
     * StateTriggerEvent takes the same path as the state events, so findHandler can tell it apart
     * only by its class.
     */
    private final class StateTriggerHandler extends BaseEventHandler<StateTriggerEvent> {
        StateTriggerHandler(HandlerWrapper th, String tag) {
            super(th, tag);
        }

        @Override
        protected final void handle(StateTriggerEvent event, long timestamp, long elapsedRealtimeMillis, Optional snapshot) {
            findHandler(event.getClass());
        }
    }

    /**
     * init binds this class to StoppedStateEvent. Like the others, it only forwards the event's
     * class.
     */
    private final class LocationHandler extends BaseEventHandler<StoppedStateEvent> {
        LocationHandler(HandlerWrapper th, String tag) {
            super(th, tag);
        }

        @Override
        protected final void handle(StoppedStateEvent event, long timestamp, long elapsedRealtimeMillis, Optional snapshot) {
            findHandler(event.getClass());
        }
    }

    /**
     * init binds this class to MovingStateEvent. Its forwarding is the same as in the other seven
     * handlers.
     */
    private final class GeofenceHandler extends BaseEventHandler<MovingStateEvent> {
        GeofenceHandler(HandlerWrapper th, String tag) {
            super(th, tag);
        }

        @Override
        protected final void handle(MovingStateEvent event, long timestamp, long elapsedRealtimeMillis, Optional snapshot) {
            findHandler(event.getClass());
        }
    }
}
