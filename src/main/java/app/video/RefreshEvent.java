package app.video;

/**
 * Asks the playback tracker to report its last position again.
 */
public class RefreshEvent {
}
