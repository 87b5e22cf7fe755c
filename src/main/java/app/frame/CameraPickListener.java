/*
 * A dialog button: once the base class has dismissed the dialog, it launches the camera with
 * ImagePicker's CAMERA request code.
 */
package app.frame;

import android.app.Activity;
import android.app.Dialog;

import app.frame.image.ImagePicker;

/**
 * "Camera" in the choose dialog: closes it and starts the camera.
 */
public class CameraPickListener extends DialogButtonListener {

    public CameraPickListener(Activity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void afterDismiss() {
        ImagePicker.startCamera(activity);
    }
}
