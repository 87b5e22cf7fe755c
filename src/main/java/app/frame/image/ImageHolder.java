/*
 * Static slots for the photo and its drawing matrix; the bitmap stays null until a photo is set.
 */
package app.frame.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * The current photo, as the editor shows and saves it.
 */
public class ImageHolder {
    public static Bitmap bitmap;
    /** Where the photo is drawn when the picture is saved. */
    public static Matrix matrix = new Matrix();
}
