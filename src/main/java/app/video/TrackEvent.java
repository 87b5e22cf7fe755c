/*
 * Lower-cased with Locale.US, so PROGRESS is sent as progress whatever the device locale.
 */
package app.video;

/**
 * The events a {@link PlaybackTracker} sends, by their lower-case names.
 */
public enum TrackEvent {
    PREPARE,
    SEEK,
    PROGRESS,
    PAUSE,
    RESUME,
    SKIP
}
