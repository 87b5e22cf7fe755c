/*
 * Called from the video view's hierarchy listener, with that video view.
 */
package app.video;

/**
 * A child view that the video view tells when it is added to it and removed from it.
 */
public interface VideoViewAware {
    void onVideoViewAttached(SkipListener view);

    void onVideoViewDetached(SkipListener view);
}
