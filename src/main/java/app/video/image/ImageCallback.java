package app.video.image;

import android.graphics.Bitmap;

/**
 * Told when an {@link ImageLoader} has loaded its image.
 */
public interface ImageCallback {
    /** Called on the main thread; the bitmap is null when the data was no image. */
    void onLoaded(Bitmap bitmap);
}
