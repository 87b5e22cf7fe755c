package c.h.a.b;

/** Stand-in for SimpleCropView's save callback under its short names. */
public interface d_2 {

    /** Saving failed. */
    void a(Throwable e);
}
