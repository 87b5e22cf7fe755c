package com.weltalor;

import a.b.g.a.m;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.crop.CropFragment;
import app.frame.image.ImageHolder;
import app.frame.util.AppState;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

/**
 * The crop screen: hosts CropFragment, and hands the cropped picture to the editor.
 */
public class LadooCropImageActivity1 extends m {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_container);
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new CropFragment()).commit();
        }
    }

    /** The path of the picture that the editor received. */
    public String getImagePath() {
        return AppState.captureUri == null ? null : AppState.captureUri.getPath();
    }

    /** Makes the cropped picture the editor's photo. */
    public void setCroppedBitmap(Bitmap bitmap) {
        ImageHolder.bitmap = bitmap;
    }
}
