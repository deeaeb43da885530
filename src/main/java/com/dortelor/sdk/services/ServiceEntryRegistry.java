package com.dortelor.sdk.services;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Keeps a list of string entries for each ServiceType. Every method is synchronized on the
 * instance, so concurrent callers see consistent lists. Lists allow duplicates, so calling
 * add(FOREGROUND, "a") twice and then remove once still leaves contains returning true.
 */
public class ServiceEntryRegistry {

    private final EnumMap<ServiceType, List<String>> entries = new EnumMap<>(ServiceType.class);

    /**
     * Pre-fills an empty list for every type, so lookups by a non-null type always find one.
     */
    public ServiceEntryRegistry() {
        for (ServiceType serviceType : ServiceType.values()) {
            entries.put(serviceType, new ArrayList<String>());
        }
    }

    synchronized final void clearAll() {
        for (List<String> entry : entries.values()) {
            entry.clear();
        }
    }

    /**
     * Returns a snapshot of service entries.
     */
    public synchronized final EnumMap<ServiceType, List<String>> snapshot() {
        // Copies each non-empty list, so types with no entries are absent from the result and
        // callers cannot mutate the registry through it.
        EnumMap<ServiceType, List<String>> entries = new EnumMap<>(ServiceType.class);
        for (ServiceType serviceType : ServiceType.values()) {
            List<String> types = this.entries.get(serviceType);
            if (types != null && !types.isEmpty()) {
                entries.put(serviceType, new ArrayList<>(types));
            }
        }

        return entries;
    }

    synchronized final void add(ServiceType type, String entry) {
        List<String> entries = this.entries.get(type);
        // A null type maps to nothing, so the add is silently dropped.
        if (entries != null) {
            entries.add(entry);
        }
    }

    synchronized final boolean contains(ServiceType type, String entry) {
        List<String> entries = this.entries.get(type);
        if (entries == null) {
            return false;
        }

        return !entries.isEmpty() && entries.contains(entry);
    }

    /**
     * Removes only the first equal entry and reports whether one was found.
     */
    synchronized final boolean remove(ServiceType type, String entry) {
        List<String> entries = this.entries.get(type);
        if (entries != null) {
            return entries.remove(entry);
        }

        return false;
    }

    synchronized final boolean hasEntries(ServiceType type) {
        List<String> entries = this.entries.get(type);
        if (entries != null) {
            return !entries.isEmpty();
        }
        return false;
    }
}
