package app.video;

/**
 * Published by the video view when its player is prepared.
 */
public class PrepareEvent {
}
