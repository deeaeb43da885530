package com.dortelor.sdk.events;

import com.dortelor.sdk.InjectUsing;
import com.microsoft.thrifty.Struct;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Carries the control messages ({@link SdkEvent}) between the components: each handler
 * subscribed to a type gets every message of that type posted to its thread.
 */
@InjectUsing(componentName = "EventBus")
public class EventBus {

    private final Map<Integer, List<EventHandler>> handlers = new HashMap<>();
    private final Map<Class<?>, List<BaseRecordHandler>> recordHandlers = new HashMap<>();
    private boolean enabled;

    public final synchronized void init() {
        handlers.clear();
        enabled = true;
    }

    /**
     * Drops every subscription; messages posted afterwards reach nobody until init() runs again.
     */
    public final synchronized void reset() {
        handlers.clear();
        recordHandlers.clear();
        enabled = false;
    }

    public final synchronized void subscribe(int type, EventHandler handler) {
        List<EventHandler> list = handlers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(type, list);
        }
        list.add(handler);
    }

    public final synchronized void unsubscribe(EventHandler handler) {
        for (List<EventHandler> list : handlers.values()) {
            list.remove(handler);
        }
    }

    public final void post(SdkEvent event) {
        List<EventHandler> targets;
        synchronized (this) {
            List<EventHandler> list = handlers.get(event.getType());
            if (!enabled || list == null) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        for (EventHandler handler : targets) {
            handler.deliver(event);
        }
    }

    public final void publish(SdkEvent event) {
        post(event);
    }

    /**
     * Subscribes to the stored events whose envelope holds a member of this class.
     */
    public final synchronized void subscribe(Class<? extends Struct> type, BaseRecordHandler handler) {
        List<BaseRecordHandler> list = recordHandlers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            recordHandlers.put(type, list);
        }
        list.add(handler);
    }

    public final synchronized void unsubscribe(BaseRecordHandler handler) {
        for (List<BaseRecordHandler> list : recordHandlers.values()) {
            list.remove(handler);
        }
    }

    /**
     * Hands a stored event to the handlers subscribed to the class of its envelope's member.
     */
    public final void dispatch(unnamed.Event event) {
        Object record = member(event.eventProperty);
        List<BaseRecordHandler> targets;
        synchronized (this) {
            List<BaseRecordHandler> list = record != null ? recordHandlers.get(record.getClass()) : null;
            if (!enabled || list == null) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        for (BaseRecordHandler handler : targets) {
            handler.deliver(record, event);
        }
    }

    /**
     * Stores a Thrift event in the event log, which hands it on to its subscribers.
     */
    public final void publish(unnamed.Event.Builder event) {
        unnamed.ServiceLocator.get(CallEventList.class).submit(event);
    }

    public static Object member(unnamed.Envelope envelope) {
        if (envelope == null) {
            return null;
        }
        for (Field field : unnamed.Envelope.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    Object value = field.get(envelope);
                    if (value != null) {
                        return value;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }
}
