/*
 * Immutable skip settings for one video ad: whether it can be skipped and after how many seconds,
 * both fixed at construction.
 */
package app.sdk.core.ad.video;

/**
 * A video ad's skip rules.
 */
public class VideoAd {
    private final boolean skippable;
    private final int skipSeconds;

    public VideoAd(boolean skippable, int skipSeconds) {
        this.skippable = skippable;
        this.skipSeconds = skipSeconds;
    }

    public boolean isSkippable() {
        return skippable;
    }

    /** The seconds the ad plays before it can be skipped; 0 when it can be closed at once. */
    public int getSkipSeconds() {
        return skipSeconds;
    }
}
