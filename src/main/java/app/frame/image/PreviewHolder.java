/*
 * A static slot for the base photo; it is null until set.
 */
package app.frame.image;

import android.graphics.Bitmap;

/**
 * The photo that overlays and effects start from.
 */
public class PreviewHolder {
    public static Bitmap bitmap;
}
