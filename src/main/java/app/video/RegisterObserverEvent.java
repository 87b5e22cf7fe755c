package app.video;

/**
 * Published by the video view when it is attached to a window.
 */
public class RegisterObserverEvent {
}
