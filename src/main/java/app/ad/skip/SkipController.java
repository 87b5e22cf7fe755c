/*
 * Pairs an activity with a video ad; both are fixed at construction and read through static
 * getters, while the public listener field is set by callers.
 */
package app.ad.skip;

import android.app.Activity;

import app.sdk.core.ad.video.VideoAd;
import app.sdk.core.ad.video.VideoController.SkipListener;

/**
 * The ad shown in an activity, for its skip button.
 */
public class SkipController {
    private final Activity activity;
    private final VideoAd ad;
    /** Told when the ad is skipped; may be null. */
    public SkipListener listener;

    public SkipController(Activity activity, VideoAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    /**
     * The static getters read the private fields; a null controller throws NullPointerException.
     */
    public static VideoAd getAd(SkipController controller) {
        return controller.ad;
    }

    public static Activity getActivity(SkipController controller) {
        return controller.activity;
    }
}
