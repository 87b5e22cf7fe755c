package app.frame;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.frame.image.ImagePicker;

/**
 * "Camera" in the choose dialog: closes it and starts the camera.
 */
public class CameraPickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public CameraPickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ImagePicker.startCamera(activity);
    }
}
