package c.b.a;

import android.net.Uri;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for Glide's entry point and request manager under their short names; hands on to
 * com.github.bumptech.glide:glide 3.8.0.
 */
public class k {
    public final RequestManager manager;

    public k(RequestManager manager) {
        this.manager = manager;
    }

    /** The requests of the fragment, which start and stop with it. */
    public static k a(android.support.v4.app.Fragment fragment) {
        return new k(Glide.with(fragment));
    }

    /** Loads from a Uri. */
    public Load<Uri> a(Uri uri) {
        return new Load<>(manager.load(uri));
    }

    /** Loads from a path or URL. */
    public Load<String> a(String path) {
        return new Load<>(manager.load(path));
    }

    /** A load whose result type is not chosen yet. */
    public static class Load<T> {
        public final DrawableTypeRequest<T> request;

        public Load(DrawableTypeRequest<T> request) {
            this.request = request;
        }

        /** Loads as a bitmap. */
        public c_2<T> d() {
            return new c_2<>(request.asBitmap());
        }
    }
}
