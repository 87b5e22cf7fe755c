package c.b.a.h.a;

import com.bumptech.glide.request.animation.GlideAnimation;

/** Stand-in for Glide's GlideAnimation under its short name: holds the one Glide 3.8.0 passes. */
public class c_2 {
    public final GlideAnimation<?> animation;

    public c_2(GlideAnimation<?> animation) {
        this.animation = animation;
    }
}
