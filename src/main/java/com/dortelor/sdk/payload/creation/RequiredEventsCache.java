/*
 * Records a timestamp in a TimestampStore for each provider class and event type pair, then
 * condenses those entries into the oldest timestamp per event type. recordTimestamp stores each
 * value under a key made of the provider's canonical name, "//" and the event's thrift class id.
 * loadEventTimestamps reads back every key and parses the id from after the last separator. All
 * methods synchronize on the instance, so recording, loading and clearing do not interleave.
 */
package com.dortelor.sdk.payload.creation;

import com.microsoft.thrifty.Struct;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.TimestampStore;

import java.util.HashMap;
import java.util.Map;

@InjectUsing(componentName = "RequiredEventsCache", memCacheName = "RequiredEventsCache")
public final class RequiredEventsCache {

    private TimestampStore store;
    private Logger logger;

    public RequiredEventsCache(TimestampStore store, EventThriftUtil moduleProviderFactory, Logger logger) {
        this.store = store;
        this.logger = logger;
    }

    /**
     * Returns null when the event type has no class id or the provider class has no canonical
     * name, as with anonymous or local classes, so recordTimestamp stores nothing for such pairs.
     */
    private synchronized String buildKey(Class providerType, Class<? extends Struct> eventType) {
        Optional<Integer> providerTypeCodeOptional = EventThriftUtil.findClassId(eventType);
        if (providerTypeCodeOptional.isAbsent()) {
            return null;
        }

        String canonicalName = providerType.getCanonicalName();
        if (canonicalName == null) {
            return null;
        }

        return canonicalName + "//" + String.valueOf(providerTypeCodeOptional.orNull().intValue());
    }

    final synchronized Map<Class<? extends Struct>, Long> loadEventTimestamps() {
        // Prepare the list of timestamps, one for each type of event, representing
        // the timestamp of the oldest event in the store.
        Map<Class<? extends Struct>, Long> oldestEventTimestamps = new HashMap<>();
        for (String key : store.keys()) {
            int eventTypeCode;
            try {
                // Takes the text after the last "//", so key "x.Provider//7" gives 7; a key whose
                // tail is not an integer is logged and skipped.
                eventTypeCode = Integer.parseInt(key.substring(key.lastIndexOf("//") + 2));
            } catch (NumberFormatException e) {
                logger.error(e, "Cannot parse event type from key: " + key);
                continue;
            }
            Class<? extends Struct> eventType = EventThriftUtil.getClassForCode(eventTypeCode);
            Long timestamp = store.getTimestamp(key);
            // Drops codes with no event class and keys with no timestamp, and keeps the smaller
            // value per type, so "a.P//7"=500 and "b.Q//7"=300 yield 300.
            if (eventType != null && timestamp != null) {
                if (oldestEventTimestamps.containsKey(eventType)) {
                    if (timestamp < oldestEventTimestamps.get(eventType)) {
                        oldestEventTimestamps.put(eventType, timestamp);
                    }
                } else {
                    oldestEventTimestamps.put(eventType, timestamp);
                }
            }
        }
        return oldestEventTimestamps;
    }

    public final synchronized void clear() {
        store.clear();
    }

    public final synchronized void recordTimestamp(Class providerType, Class<? extends Struct> eventType, long timeMs) {
        if (eventType == null) {
            return;
        }

        String key = buildKey(providerType, eventType);
        if (key == null) {
            return;
        }
        store.put(key, timeMs);
    }

}
