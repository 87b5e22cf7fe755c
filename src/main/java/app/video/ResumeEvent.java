package app.video;

/**
 * Published by the video view each time playback starts.
 */
public class ResumeEvent {
}
