/*
 * Binds the bus listener to ProgressEvent, published when playback completes; subclasses supply
 * only the handling.
 */
package app.video;

import app.bus.BusListener;

/**
 * A bus listener of {@link ProgressEvent}s.
 */
public abstract class PlayListener implements BusListener<ProgressEvent> {
    @Override
    public Class<ProgressEvent> eventType() {
        return ProgressEvent.class;
    }
}
