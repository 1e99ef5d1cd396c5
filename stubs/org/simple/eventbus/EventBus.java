// Stand-in for the AndroidEventBus library (not served by any registry): only the members this app calls.
package org.simple.eventbus;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the registered subscribers of the one shared bus. */
public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final Set<Object> subscribers = new LinkedHashSet<>();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
