package c.d.a;

/**
 * Stand-in for the interstitial's listener type (ads are not rebuilt here).
 */
public interface w {

    /** The shown ad was closed. */
    void a();
}
