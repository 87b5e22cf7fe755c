package c.h.a.b;

import android.graphics.Bitmap;

/** Stand-in for SimpleCropView's crop callback under its short names. */
public interface b_2 {

    /** The cropped picture. */
    void a(Bitmap cropped);

    /** Cropping failed. */
    void a(Throwable e);
}
