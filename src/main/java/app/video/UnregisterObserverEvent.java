package app.video;

/**
 * Published by the video view when it is detached from its window.
 */
public class UnregisterObserverEvent {
}
