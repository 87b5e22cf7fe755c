/*
 * Base for views laid over the video. The video view calls the interface methods when it adds or
 * removes one, and they keep the stored reference in step with the onAttach and onDetach hooks
 * that subclasses override. Between those two calls getVideoView is non-null; before the first and
 * after a detach it is null.
 */
package app.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A layout shown over the video. Subclasses hook on to the video view in onAttach and let go of
 * it in onDetach.
 */
public class Overlay extends RelativeLayout implements VideoViewAware {
    private SkipListener videoView;

    public Overlay(Context context) {
        super(context);
    }

    public Overlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The video view holding this overlay, or null. */
    public SkipListener getVideoView() {
        return videoView;
    }

    @Override
    public void onVideoViewAttached(SkipListener view) {
        videoView = view;
        onAttach();
    }

    @Override
    public void onVideoViewDetached(SkipListener view) {
        onDetach();
        videoView = null;
    }

    /** Called once added to a video view, which getVideoView then returns. */
    public void onAttach() {
    }

    /** Called when removed from the video view, while getVideoView still returns it. */
    public void onDetach() {
    }
}
