/*
 * Records process names in three sets. Every added name goes into allNames and also into
 * pinnedNames or tempNames, depending on the pinned flag. Each method synchronizes on the
 * registry, so the sets change together.
 */
package com.dortelor.sdk.processguard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ProcessRegistry {
    private final Set<String> allNames = new HashSet();
    private final Set<String> pinnedNames = new HashSet();
    private final Set<String> tempNames = new HashSet();

    final synchronized List<String> getTempNames() {
        // Returns a copy, so callers can iterate without holding the lock.
        return new ArrayList(this.tempNames);
    }

    final synchronized boolean removeName(String name) {
        this.allNames.remove(name);
        this.tempNames.remove(name);
        // The result is true only for a pinned name; removing a temporary or unknown name returns
        // false.
        return this.pinnedNames.remove(name);
    }

    final synchronized void addName(String name, boolean pinned) {
        this.allNames.add(name);
        if (pinned) {
            this.pinnedNames.add(name);
        } else {
            this.tempNames.add(name);
        }
    }

    final synchronized boolean containsName(String name) {
        return this.allNames.contains(name);
    }
}
