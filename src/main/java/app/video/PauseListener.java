/*
 * Binds the bus listener to PauseEvent, so subclasses supply only the handling of each pause.
 */
package app.video;

import app.bus.BusListener;

/**
 * A bus listener of {@link PauseEvent}s.
 */
public abstract class PauseListener implements BusListener<PauseEvent> {
    @Override
    public Class<PauseEvent> eventType() {
        return PauseEvent.class;
    }
}
