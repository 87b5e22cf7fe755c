/*
 * Fixes eventType to DurationEvent, so subclasses only write onEvent; events of DurationEvent
 * subclasses match too.
 */
package app.video;

import app.bus.BusListener;

/**
 * A bus listener of {@link DurationEvent}s.
 */
public abstract class DurationListener implements BusListener<DurationEvent> {
    @Override
    public Class<DurationEvent> eventType() {
        return DurationEvent.class;
    }
}
