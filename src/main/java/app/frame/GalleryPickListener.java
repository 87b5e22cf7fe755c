package app.frame;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.frame.image.ImagePicker;

/**
 * "Gallery" in the choose dialog: closes it and starts the gallery picker.
 */
public class GalleryPickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public GalleryPickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ImagePicker.startGallery(activity);
    }
}
