/*
 * Creates two instances of v from the same activity when it is constructed. The fields and getters
 * return those same two instances for the object's whole lifetime.
 */
package app.frame;

import android.app.Activity;

import c.d.a.v;

/**
 * Creates the editor's two interstitial-ad helpers.
 */
public class AppBilling {
    public final v primaryHelper, secondaryHelper;

    public AppBilling(Activity activity) {
        primaryHelper = new v(activity);
        secondaryHelper = new v(activity);
    }

    public v getPrimaryHelper() {
        return primaryHelper;
    }

    public v getSecondaryHelper() {
        return secondaryHelper;
    }
}
