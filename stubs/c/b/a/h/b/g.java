package c.b.a.h.b;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Stand-in for Glide's SimpleTarget under its short names; is a Glide 3.8.0 SimpleTarget and hands
 * the loaded resource to {@link #a}.
 */
public abstract class g<T> extends SimpleTarget<T> {

    /** Receives the loaded resource. */
    public abstract void a(Object resource, c.b.a.h.a.c_2 transition);

    @Override
    public void onResourceReady(T resource, GlideAnimation<? super T> animation) {
        a(resource, new c.b.a.h.a.c_2(animation));
    }
}
