package app.video;

/**
 * Published by the video view when it pauses and is told to report it.
 */
public class PauseEvent {
}
