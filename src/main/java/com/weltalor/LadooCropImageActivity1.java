/*
 * Activity that shows the crop fragment. The fragment is added only on a fresh start: after
 * recreation the fragment manager restores the existing one, and a second add would stack a
 * duplicate.
 */
package com.weltalor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.crop.CropFragment;
import app.frame.image.ImageHolder;
import app.frame.util.AppState;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

/**
 * The crop screen: hosts CropFragment, and hands the cropped picture to the editor.
 */
public class LadooCropImageActivity1 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_container);
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new CropFragment()).commit();
        }
    }

    /** The path of the picture that the editor received. */
    public static String getImagePath() {
        // Null until a capture URI has been set in the shared app state.
        return AppState.captureUri == null ? null : AppState.captureUri.getPath();
    }

    /**
     * Makes the cropped picture the editor's photo, and marks it new so that the editor's next
     * resume stores it and rebuilds the thumbnails (its resume on the pick's result has already
     * used up the mark that onActivityResult set).
     */
    public void setCroppedBitmap(Bitmap bitmap) {
        ImageHolder.bitmap = bitmap;
        // Reaches the editor through the context of its static photo view, so this works only
        // while that view is set and belongs to a LadooMainActivity1.
        LadooMainActivity1.setNeedsReload((LadooMainActivity1) LadooMainActivity1.userPhotoView.getContext(), true);
    }
}
