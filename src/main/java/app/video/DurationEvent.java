/*
 * An immutable bus event carrying the player's duration in one int field.
 */
package app.video;

/**
 * Published by the video view once its player knows the duration.
 */
public class DurationEvent {
    /** In milliseconds. */
    public final int duration;

    public DurationEvent(int duration) {
        this.duration = duration;
    }
}
