/*
 * Application object that exposes itself and its ad objects through static fields; instance stays
 * null until onCreate runs, while the manager is built when the class loads.
 */
package com.weltalor;

import android.app.Application;

import c.f.b.b.a.g_2;

/**
 * The application: holds the interstitial ad that the crop screen shows before it closes, and
 * the ad manager that the editor asks.
 */
public class LadooMainApplication extends Application {

    public static LadooMainApplication instance;
    public static AdManager manager = new AdManager();
    public g_2 interstitialAd = new g_2();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** No ad ever loads (see stubs/c/f/b/b/a/g_2.java). */
    public boolean isAdLoaded() {
        return false;
    }

    /** Holds the ad client while one is active. */
    public static class AdManager {
        public g_2 client;

        public boolean isActive() {
            // Active means exactly that a client is held.
            return client != null;
        }
    }
}
