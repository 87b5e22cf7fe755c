/*
 * Immutable pair carried on the bus; both values are read from the player at the moment playback
 * completes.
 */
package app.video;

/**
 * Published by the video view when playback reaches the end, with where the player stopped.
 */
public class ProgressEvent {
    /** In milliseconds. */
    public final int duration;
    /** In milliseconds. */
    public final int position;

    public ProgressEvent(int duration, int position) {
        this.duration = duration;
        this.position = position;
    }
}
