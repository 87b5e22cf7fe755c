package app.ui;

import android.widget.LinearLayout;

/**
 * Stand-in for the banner-ad helper (ads are not rebuilt here): it puts no banner in the slot.
 */
public class LayoutHelper {

    /** Would show a banner ad in the layout. */
    public static void attach(LinearLayout layout) {
    }
}
