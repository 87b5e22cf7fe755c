/*
 * Tests saving, the saved-picture gallery and the leave dialog. Save writes a JPEG into the public
 * external folder named after app_name, shows a "Saving..." progress dialog and passes the path to
 * the media scanner. The test then calls ScanCompletedListener.onScanCompleted itself, which
 * closes the dialog. The gallery opens from the share icon in the text dialog: it fills
 * AppState.galleryFiles newest first and starts LadooFinalScreenActivity.
 */
package com.weltalor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.crop.GalleryFragment;
import app.frame.ScanCompletedListener;
import app.frame.util.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveGalleryTest {

    static File folder(Activity activity) {
        // The folder is named after the app_name string in public external storage.
        return Environment.getExternalStoragePublicDirectory(activity.getString(R.string.app_name));
    }

    /** Taps Save, checks the written picture and lets the scan complete; returns the picture. */
    static File save(LadooMainActivity1 editor) {
        EditorRun.tapMenu(editor, editor.saveButton);
        // Right after the tap, the progress dialog is showing and the file is already written.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Saving...", shadowOf(dialog).getMessage());
        assertTrue(dialog.isShowing());
        File[] files = folder(editor).listFiles();
        assertEquals(1, files.length);
        // The name is photoframe_img_ followed by exactly 14 digits and .jpg.
        assertTrue(files[0].getName().matches("photoframe_img_\\d{14}\\.jpg"));
        // The scanner must have received exactly the written file's path.
        assertEquals(files[0].getAbsolutePath(), ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        new ScanCompletedListener(editor).onScanCompleted(files[0].getAbsolutePath(), null);
        EditorRun.idle();
        assertFalse(dialog.isShowing());
        return files[0];
    }

    static void openGallery(LadooMainActivity1 editor) {
        EditorRun.tapMenu(editor, editor.textButton);
        editor.textDialog.findViewById(R.id.iv_share).performClick();
        EditorRun.idle();
    }

    @Test
    public void saveWritesTheComposedPictureAndTheScanClosesSaving() {
        LadooMainActivity1 editor = EditorRun.open(EditorRun.photo());
        File saved = save(editor);
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The picture is the size of mainLayout, so it is the composed view and not the 40x30
        // photo.
        assertEquals(editor.mainLayout.getWidth(), picture.getWidth());
        assertEquals(editor.mainLayout.getHeight(), picture.getHeight());
        // Samples the middle row at a quarter and three quarters of the width. These fall in the
        // orange and blue halves, whose red and blue values are 200; JPEG may shift them by up to
        // 8.
        int h = picture.getHeight() / 2, left = picture.getPixel(picture.getWidth() / 4, h), right = picture.getPixel(picture.getWidth() * 3 / 4, h);
        assertEquals(200, Color.red(left), 8);
        assertEquals(200, Color.blue(right), 8);
    }

    @Test
    public void saveThatCannotWriteClosesSavingAndSaysSo() throws Exception {
        LadooMainActivity1 editor = EditorRun.open(EditorRun.photo());
        File folder = folder(editor);
        // Putting a plain file where the folder belongs makes writing the picture fail.
        assertTrue(folder.delete() && folder.createNewFile()); // a file where the folder belongs
        EditorRun.tapMenu(editor, editor.saveButton);
        // The saving dialog must be closed again and a toast must report the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithoutPhotoDoesNothing() {
        LadooMainActivity1 editor = EditorRun.open(null);
        EditorRun.tapMenu(editor, editor.saveButton);
        assertNull(ShadowDialog.getLatestDialog());
        // Without a photo nothing is written: the folder is either missing or empty.
        assertFalse(folder(editor).exists() && folder(editor).list().length > 0);
    }

    @Test
    public void galleryListsNewestFirstAndShowsTheTappedPicture() throws Exception {
        LadooMainActivity1 editor = EditorRun.open(EditorRun.photo());
        File newest = save(editor);
        // This file carries an earlier timestamp in its name than the one just saved, so it should
        // be listed second.
        File older = new File(folder(editor), "photoframe_img_20000101000000.jpg");
        Bitmap green = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(older)) {
            green.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        openGallery(editor);
        assertEquals(newest, AppState.galleryFiles.get(0));
        assertEquals(older, AppState.galleryFiles.get(1));
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(LadooFinalScreenActivity.class.getName(), intent.getComponent().getClassName());
        // The gallery is started with "1" in both the id and value extras.
        assertEquals("1", intent.getStringExtra("id"));
        assertEquals("1", intent.getStringExtra("value"));

        LadooFinalScreenActivity gallery = Robolectric.buildActivity(LadooFinalScreenActivity.class, intent).setup().get();
        EditorRun.idle();
        GridView grid = gallery.findViewById(R.id.grid);
        // One grid tile for each of the two files.
        assertEquals(2, grid.getChildCount());
        // Position 1 is the older, green picture.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        EditorRun.idle();
        ImageView one = (ImageView) gallery.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        int pixel = ((BitmapDrawable) one.getDrawable()).getBitmap().getPixel(5, 5); // the older, green one
        assertEquals(255, Color.green(pixel), 4);
        assertEquals(0, Color.red(pixel), 4);

        // Back from the single picture returns to GalleryFragment in the same container.
        gallery.onBackPressed();
        EditorRun.idle();
        assertTrue(gallery.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GalleryFragment);
        // Both the home and menu buttons lead back to the splash screen.
        for (int button : new int[]{R.id.btn_home, R.id.btn_menu}) {
            gallery.findViewById(button).performClick();
            assertEquals(LadooSplash_MenuActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void galleryWithoutPicturesShowsToast() {
        LadooMainActivity1 editor = EditorRun.open(EditorRun.photo());
        openGallery(editor);
        // With no saved pictures, the gallery only shows a toast and starts no activity.
        assertEquals("No photos available in gallery", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void backAsksToLeaveNoStaysRateOpensStoreYesCloses() {
        LadooMainActivity1 editor = EditorRun.open(EditorRun.photo());
        Dialog question = back(editor);
        assertEquals("Are you sure you want to leave page?", ((TextView) question.findViewById(R.id.tv_msg)).getText().toString());
        question.findViewById(R.id.tv_no).performClick();
        assertFalse(question.isShowing());
        assertFalse(editor.isFinishing());

        // Rate opens the store details page for this app's package name.
        back(editor).findViewById(R.id.tv_rate).performClick();
        Intent store = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + editor.getPackageName(), store.getDataString());

        back(editor).findViewById(R.id.tv_yes).performClick();
        assertTrue(editor.isFinishing());
    }

    static Dialog back(LadooMainActivity1 editor) {
        // The back press must be consumed on ACTION_DOWN. ACTION_UP completes it, and the question
        // dialog is then the latest one shown.
        assertTrue(editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        return question;
    }
}
