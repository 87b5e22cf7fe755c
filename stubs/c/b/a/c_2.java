package c.b.a;

import android.graphics.Bitmap;

import com.bumptech.glide.BitmapRequestBuilder;

/**
 * Stand-in for Glide's bitmap request builder under its short names; hands on to
 * com.github.bumptech.glide:glide 3.8.0.
 */
public class c_2<T> {
    public BitmapRequestBuilder<T, Bitmap> request;

    public c_2(BitmapRequestBuilder<T, Bitmap> request) {
        this.request = request;
    }

    /** Sets the disk-cache strategy. */
    public c_2<T> a(c.b.a.d.b.b_2 strategy) {
        request = request.diskCacheStrategy(strategy.strategy);
        return this;
    }

    /** Skips the memory cache when true. */
    public c_2<T> a(boolean skip) {
        request = request.skipMemoryCache(skip);
        return this;
    }

    /** Loads at this size instead of the target's. */
    public c_2<T> a_6(int width, int height) {
        request = request.override(width, height);
        return this;
    }

    /** Starts the load into the target. */
    public void a(c.b.a.h.b.g<Bitmap> target) {
        request.into(target);
    }
}
