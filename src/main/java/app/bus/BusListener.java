/*
 * A typed receiver for an EventBus; eventType decides which published objects reach onEvent.
 */
package app.bus;

/**
 * Receives the events of one type published on an {@link EventBus}.
 */
public interface BusListener<T> {
    void onEvent(T event);

    /** The events this listener receives: this class and its subclasses. */
    Class<T> eventType();
}
