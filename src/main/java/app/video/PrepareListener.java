/*
 * Binds the bus listener to PrepareEvent, so subclasses supply only the handling once the player
 * is ready.
 */
package app.video;

import app.bus.BusListener;

/**
 * A bus listener of {@link PrepareEvent}s.
 */
public abstract class PrepareListener implements BusListener<PrepareEvent> {
    @Override
    public Class<PrepareEvent> eventType() {
        return PrepareEvent.class;
    }
}
