/*
 * Only stores the listener.
 */
package c.f.b.b.a;

/**
 * Stand-in for an ad SDK's interstitial ad (ads are not rebuilt here): it never loads, so its
 * listener is kept and never called.
 */
public class g_2 {
    public a_2 listener;

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }
}
