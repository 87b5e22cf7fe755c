/*
 * A callback that carries a save through. When a() is called and a photo is loaded, it hides the
 * second photo view, clears and redraws the sticker selection, and starts the activity's save
 * task.
 */
package app.frame;

import android.view.View;

import app.frame.image.ImageHolder;

import c.d.a.w;

import com.weltalor.LadooMainActivity1;

/**
 * Listens to the ad shown before a save: once it closes, the save goes on as without an ad.
 */
public class ChoosePhotoListener implements w {
    public final LadooMainActivity1 activity;

    public ChoosePhotoListener(LadooMainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Without a loaded photo nothing is saved and the views are left as they are.
        if (ImageHolder.bitmap != null) {
            LadooMainActivity1.secondaryPhotoView.setVisibility(View.GONE);
            LadooMainActivity1.stickerView.clearSelection();
            LadooMainActivity1.stickerView.invalidate();
            activity.new SaveImageTask().execute();
        }
    }
}
