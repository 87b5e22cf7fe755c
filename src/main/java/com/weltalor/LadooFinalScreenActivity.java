/*
 * Activity that shows the saved-photo gallery fragment; the null check on the saved state keeps a
 * recreated activity from adding a second copy.
 */
package com.weltalor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.crop.GalleryFragment;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

/**
 * The saved photos: hosts GalleryFragment.
 */
public class LadooFinalScreenActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_container);
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new GalleryFragment()).commit();
        }
    }
}
