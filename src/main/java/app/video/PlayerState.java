/*
 * Set only by the video view; start and pause can move it back and forth between STARTED and
 * PAUSED.
 */
package app.video;

/**
 * The states of the video view's player, in the order playback passes through them.
 */
public enum PlayerState {
    IDLE,
    PREPARING,
    PREPARED,
    STARTED,
    PAUSED,
    PLAYBACK_COMPLETED
}
