/*
 * A dialog button: once the dialog is dismissed, it opens the image picker with ImagePicker's
 * GALLERY request code.
 */
package app.frame;

import android.app.Activity;
import android.app.Dialog;

import app.frame.image.ImagePicker;

/**
 * "Gallery" in the choose dialog: closes it and starts the gallery picker.
 */
public class GalleryPickListener extends DialogButtonListener {

    public GalleryPickListener(Activity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void afterDismiss() {
        ImagePicker.startGallery(activity);
    }
}
