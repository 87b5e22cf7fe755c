/*
 * Fetches and decodes an image on a new thread for each load, then hands the bitmap to the
 * replaceable callback on the main thread. Callers clear the view with prepare before calling
 * load.
 */
package app.video.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from a URL on a background thread for an ImageView.
 */
public class ImageLoader {
    private final ImageView imageView;

    /** Told when the image has loaded; at first it shows the image in the ImageView. */
    public ImageCallback callback = new ImageCallback() {
        // Default callback; assigning another one replaces showing the image in the view.
        public void onLoaded(Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
        }
    };

    public ImageLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    /** Clears the ImageView, so that no old image shows while the new one loads. */
    public void prepare() {
        imageView.setImageDrawable(null);
    }

    public void load(final String url) {
        // Bound to the main looper whatever thread calls load, so the result is always delivered
        // on the UI thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                // try-with-resources closes the stream whether or not decoding succeeds.
                try (InputStream in = new URL(url).openStream()) {
                    // A null result from decodeStream is still passed on to the callback.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    main.post(new Runnable() {
                        public void run() {
                            // The callback field is read when this post runs, not when load was
                            // called, so replacing it in the meantime changes who gets the bitmap.
                            callback.onLoaded(bitmap);
                        }
                    });
                } catch (IOException e) {
                    // After a failed fetch the callback is never called, so the view keeps
                    // whatever prepare left there.
                    Log.w("ImageLoader", "Not loaded: " + url, e);
                }
            }
        }).start();
    }
}
