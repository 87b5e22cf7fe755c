package app.sdk.core.ad.video;

/**
 * Video-ad callbacks.
 */
public interface VideoController {
    /** Told when the user skips the ad. */
    interface SkipListener {
        /** The ad was skipped before its end. */
        void onSkipPressed();

        /** The ad is about to close. */
        void onSkipClosed();
    }
}
