package c.h.a.b;

/** Stand-in for SimpleCropView's load callback under its short names. */
public interface c_2 {

    /** Loading failed. */
    void a(Throwable e);
}
