/*
 * Immutable message carried on the event bus with one target position.
 */
package app.video;

/**
 * A seek to a position, in milliseconds.
 */
public class SeekEvent {
    public final int position;

    public SeekEvent(int position) {
        this.position = position;
    }
}
