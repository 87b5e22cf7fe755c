package app.ad.skip;

import android.view.MotionEvent;
import android.view.View;

import app.sdk.core.ad.video.VideoController.SkipListener;

public class SkipTouchListener implements View.OnTouchListener
{
    public final SkipController controller;
    public SkipTouchListener(SkipController controller){
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // All events are consumed; only the release acts.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (SkipController.getAd(controller) != null) {
                    // A non-skippable ad consumes the release and keeps the activity open.
                    if (SkipController.getAd(controller).isSkippable()) {
                        // Zero skip seconds means only onSkipClosed fires before closing.
                        if (SkipController.getAd(controller).getSkipSeconds() != 0) {
                            SkipListener listener = controller.listener;
                            if (listener != null)
                                listener.onSkipPressed();
                        }
                        SkipListener listener = controller.listener;
                        if (listener != null)
                            listener.onSkipClosed();
                    } else
                        return true;
                }
                // A missing ad also reaches here, closing without listener calls.
                SkipController.getActivity(controller).finish();
                return true;
            default:
                return true;
        }
    }
}
