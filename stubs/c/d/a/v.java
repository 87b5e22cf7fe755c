/*
 * No method here sets e or calls g_3.
 */
package c.d.a;

import android.content.Context;

/**
 * Stand-in for an ad network's interstitial ad (ads are not rebuilt here): it never loads, so
 * {@link #e} stays false and {@link #b()} shows nothing.
 */
public class v {
    /** True once an ad has loaded. */
    public boolean e;
    /** Told when the shown ad closes. */
    public w g_3;

    public v(Context context) {
    }

    /** Loads an ad: this stand-in has none to load. */
    public void a() {
    }

    /** Shows the ad when one has loaded. */
    public void b() {
    }
}
