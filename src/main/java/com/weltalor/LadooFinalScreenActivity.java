package com.weltalor;

import a.b.g.a.m;

import android.os.Bundle;

import app.crop.GalleryFragment;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

/**
 * The saved photos: hosts GalleryFragment.
 */
public class LadooFinalScreenActivity extends m {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_container);
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new GalleryFragment()).commit();
        }
    }
}
