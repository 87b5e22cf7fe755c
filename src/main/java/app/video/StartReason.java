package app.video;

/**
 * Why playback starts.
 */
public enum StartReason {
    /** The user tapped play. */
    USER_STARTED
}
