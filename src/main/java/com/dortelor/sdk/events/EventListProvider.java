package com.dortelor.sdk.events;

import java.util.List;

import unnamed.Event;

/**
 * Base for classes that supply event builders through getEvents.
 */
public abstract class EventListProvider<T> {

    /**
     * Returns the event builders supplied by this provider.
     */
    protected abstract List<Event.Builder> getEvents();

}
