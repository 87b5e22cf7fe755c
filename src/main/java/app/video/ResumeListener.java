/*
 * Binds the bus listener to ResumeEvent, so subclasses handle only each playback start.
 */
package app.video;

import app.bus.BusListener;

/**
 * A bus listener of {@link ResumeEvent}s.
 */
public abstract class ResumeListener implements BusListener<ResumeEvent> {
    @Override
    public Class<ResumeEvent> eventType() {
        return ResumeEvent.class;
    }
}
