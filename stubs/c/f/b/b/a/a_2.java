package c.f.b.b.a;

/**
 * Stand-in for the ad SDK's ad listener (ads are not rebuilt here).
 */
public abstract class a_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load, with its error code. */
    public void a(int errorCode) {
    }

    /** The ad loaded. */
    public void d() {
    }
}
