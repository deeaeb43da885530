package com.dortelor.sdk.events;

import com.dortelor.sdk.InjectUsing;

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
}
