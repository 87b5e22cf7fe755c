/*
 * Opens and drives the editor for the tests. open first clears the static AppState, ImageHolder
 * and PreviewHolder values that an earlier test may have left. It then starts the splash screen
 * from the launcher intent, clicks through to LadooMainActivity1, and idles. Every action helper
 * ends with idle, which advances the main looper 2 s so animations and posted work finish before
 * the caller asserts.
 */
package com.weltalor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.frame.image.ImageHolder;
import app.frame.image.PreviewHolder;
import app.frame.util.AppState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the editor from the launcher, as a person would, for the tests.
 */
public class EditorRun {

    /** A photo of two colours, left half orange and right half blue. */
    public static Bitmap photo() {
        // The photo is 40x30. Columns 0 to 19 stay orange (200, 100, 50) and columns 20 to 39
        // become blue (50, 100, 200). Tests sample (5, 5) for orange and (35, 5) for blue.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 100, 50));
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                photo.setPixel(x, y, Color.rgb(50, 100, 200));
            }
        }
        return photo;
    }

    /** Clears what an earlier test left, puts the photo in place and opens the editor. */
    public static LadooMainActivity1 open(Bitmap photo) {
        AppState.ready = false;
        AppState.effectThumbnails.clear();
        AppState.galleryFiles.clear();
        AppState.textColor = 0;
        AppState.isEditingText = false;
        AppState.captureUri = null;
        // The photo may be null. EditorTest shows the editor then taking its thumbnail source from
        // the stored "img" preference.
        ImageHolder.bitmap = photo;
        PreviewHolder.bitmap = null;
        // AsyncTasks run inline on the calling thread, so their background work completes within
        // the click that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The splash screen's first content child is clicked to start the editor, whose intent is
        // then used to build LadooMainActivity1.
        Activity splash = Robolectric.buildActivity(LadooSplash_MenuActivity.class, launcher).setup().get();
        ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        LadooMainActivity1 editor = Robolectric.buildActivity(LadooMainActivity1.class, next).setup().get();
        idle();
        return editor;
    }

    /** Runs what is due on the main thread, animations included. */
    public static void idle() {
        // idleFor advances the looper's clock by 2 s and runs everything due in that span,
        // including delayed animation steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Opens the floating menu and taps one of its buttons. */
    public static void tapMenu(LadooMainActivity1 editor, View button) {
        // Tapping the floating button while the menu is open would close it, so it is tapped only
        // when the menu is closed.
        if (!editor.floatingMenu.isOpen()) {
            editor.floatingButton.performClick();
            idle();
        }
        button.performClick();
        idle();
    }

    /** Taps the item at the position in the editor's option list. */
    public static void tapOption(LadooMainActivity1 editor, int position) {
        // The list is measured and laid out at 2000x200 so that its view holders exist.
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        editor.optionList.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        editor.optionList.layout(0, 0, 2000, 200);
        editor.optionList.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Presses and releases the window at the centre of the item shown at the position in the option list. */
    public static void touchOption(LadooMainActivity1 editor, int position) {
        View item = editor.optionList.findViewHolderForAdapterPosition(position).itemView;
        int[] at = new int[2];
        item.getLocationInWindow(at);
        // Computes the item's centre in window coordinates. The events go to the decor view, so
        // hit-testing decides which view receives them, as on a device.
        float x = at[0] + item.getWidth() / 2f, y = at[1] + item.getHeight() / 2f;
        View window = editor.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The release follows 10 ms after the press at the same point, making a plain tap.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
