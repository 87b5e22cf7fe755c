package app.video;

/**
 * Published when the user skips the ad.
 */
public class SkipEvent {
}
