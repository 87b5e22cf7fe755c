/*
 * Launches whatever activity the manifest marks as launcher and follows the intent its first
 * content view starts into the editor. At each step it prints the visible texts and writes a PNG
 * screenshot. The show method idles the main looper before capturing, so layout and posted work
 * are done. The qualifiers fix the screen at 640 by 360 dp, landscape, xxhdpi, which sets the
 * screenshot size.
 */
package com.weltalor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric from the manifest's launcher, prints the texts on screen and
 * writes screenshots under target/; its button then opens the editor, whose floating button opens
 * the menu. Not part of the test run: README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The launch intent comes from the package manager, and its class is loaded by name. This
        // makes the test follow whatever the manifest declares.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        show("launcher", splash);
        // The first child of the content view is taken to be the start button.
        View button = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        button.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        show("editor", editor);
        editor.findViewById(sahilkhan.photoframes.photoeditor.bodybuilding.R.id.floating).performClick();
        // EditorRun.idle advances 2 s, long enough for the floating menu to finish opening before
        // the capture.
        EditorRun.idle();
        show("menu", editor);
    }

    static void show(String name, Activity activity) throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + ": " + activity.getClass().getName());
        printTexts(root);
        // The bitmap matches the decor view, which must already be laid out by the idle above. A
        // zero width or height would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // FileOutputStream does not create directories, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start-" + name + ".png");
    }

    static void printTexts(View view) {
        // Walks the tree depth first. It prints only TextViews that are shown and have non-empty
        // text, which includes subclasses such as buttons.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
