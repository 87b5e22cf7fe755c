/*
 * Holds a drawable, a matrix that places it, and a flag for whether the view has placed it yet.
 * setDrawable swaps the picture and keeps the matrix.
 */
package app.frame.sticker;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * A picture that a sticker view draws where its matrix puts it.
 */
public class DrawableSticker {
    public Drawable drawable;
    public final Matrix matrix = new Matrix();
    /** False until the view has placed the sticker. */
    public boolean placed;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
