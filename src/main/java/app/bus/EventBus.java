/*
 * Keeps listeners in a copy-on-write list, so publish walks a snapshot while listeners are added
 * or removed. Each event is filtered by isInstance against each listener's type.
 */
package app.bus;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each published event to the registered listeners of its type, in the order they were
 * registered. Listeners may register and unregister while an event is handed on.
 */
public class EventBus {
    private final List<BusListener<?>> listeners = new CopyOnWriteArrayList<BusListener<?>>();

    /**
     * Duplicates are kept, so a listener registered twice gets each event twice.
     */
    public void register(BusListener<?>... added) {
        listeners.addAll(Arrays.asList(added));
    }

    /**
     * removeAll drops every copy of each given listener.
     */
    public void unregister(BusListener<?>... removed) {
        listeners.removeAll(Arrays.asList(removed));
    }

    @SuppressWarnings("unchecked")
    public void publish(Object event) {
        // The raw type lets onEvent take an Object; the isInstance check just before it makes the
        // call type-correct.
        for (BusListener listener : listeners) {
            if (listener.eventType().isInstance(event)) {
                listener.onEvent(event);
            }
        }
    }
}
