package a.b.f.a;

import android.support.v4.app.FragmentManager;

/**
 * Stand-in for the support FragmentManager under the short names the app calls; hands on to
 * com.android.support:support-fragment.
 */
public class o {
    public final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public C a() {
        return new c_2(manager.beginTransaction());
    }

    /** The fragment added under the tag, or null. */
    public j a(String tag) {
        return (j) manager.findFragmentByTag(tag);
    }
}
