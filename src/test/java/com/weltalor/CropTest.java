/*
 * Tests the crop screen as reached from the editor. pick taps Choose and one dialog item, answers
 * the picker, and hands the intent the editor starts to open. open builds LadooCropImageActivity1
 * and waits for its CropFragment to show the picture. tap presses crop buttons in order.
 * assertEdited checks what reaches the editor's photo view, ImageHolder, the "img" preference and
 * the effect thumbnails. Permissions are granted or denied on the application shadow before
 * EditorRun.open, which resets the static state first.
 */
package com.weltalor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.widget.Button;

import app.crop.CropFragment;
import app.frame.image.ImageHolder;
import app.frame.util.AppState;

import com.weltalor.StickerView.StinnuStickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CropTest {

    /**
     * Taps Choose, then the dialog's item, and answers the picker with the data. The editor pauses
     * under the picker, and resumes on its result before the crop screen covers it, as on a device.
     */
    static CropFragment pick(LadooMainActivity1 editor, int item, int requestCode, Intent data) throws Exception {
        EditorRun.tapMenu(editor, editor.chooseButton);
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        // The request code shows which source was chosen: 10011 for the camera item and 10012 for
        // the gallery item, as the tests pass them.
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, picker.requestCode);
        getInstrumentation().callActivityOnPause(editor);
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, data);
        getInstrumentation().callActivityOnResume(editor);
        // This second pause stands for the crop screen covering the editor. assertEdited resumes
        // the editor later, once the crop has finished.
        getInstrumentation().callActivityOnPause(editor);
        // On the result, the editor starts the crop activity. That intent is taken here and
        // opened.
        return open(shadowOf(editor).getNextStartedActivity());
    }

    /** Opens the crop screen and waits until it shows the picture. */
    static CropFragment open(Intent intent) throws Exception {
        LadooCropImageActivity1 crop = Robolectric.buildActivity(LadooCropImageActivity1.class, intent).setup().get();
        CropFragment fragment = (CropFragment) crop.getSupportFragmentManager().findFragmentById(R.id.container);
        // Loading is asynchronous. The loop tries up to 500 times, 10 ms apart (about 5 s), and
        // idles the looper each time so the decoded picture gets set.
        for (int i = 0; i < 500 && fragment.cropImageView.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    /** Opens the crop screen for a picture file, as the editor does once one was picked. */
    static CropFragment open(Bitmap picture) throws Exception {
        // The intent passed on is null, so the crop screen finds this file through
        // AppState.captureUri. Writing a PNG keeps the pixels exact.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppState.captureUri = Uri.fromFile(file);
        return open((Intent) null);
    }

    static void tap(CropFragment crop, int... buttons) {
        for (int button : buttons) {
            // Buttons are clicked in the order given, followed by one idle, so order matters. For
            // example, a rotate placed before a ratio sets the frame on the rotated picture.
            crop.getView().findViewById(button).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap stored() {
        // Reads the Base64 text the editor stores under "img" and decodes it back into a bitmap.
        byte[] png = Base64.decode(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("img", ""), 0);
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /**
     * Checks that the crop screen closed and the resumed editor shows and stores the cropped photo,
     * of that size and left-top colour, with new effect thumbnails.
     */
    static void assertEdited(LadooMainActivity1 editor, CropFragment crop, int width, int height, int colour) {
        // The thumbnail is taken before the editor resumes, so the final comparison proves the
        // thumbnails were rebuilt from the cropped photo.
        Bitmap thumbnail = AppState.effectThumbnails.get(1);
        assertTrue(crop.getActivity().isFinishing());
        getInstrumentation().callActivityOnResume(editor);
        Bitmap shown = ((BitmapDrawable) ((StinnuStickerView.StickerItem) LadooMainActivity1.userPhotoView.getChildAt(0))
                .sticker.drawable).getBitmap();
        assertSame(ImageHolder.bitmap, shown);
        assertEquals(width + "x" + height, shown.getWidth() + "x" + shown.getHeight());
        // Each channel may differ by up to 8. Only red and green are compared.
        assertEquals(Color.red(colour), Color.red(shown.getPixel(1, 1)), 8);
        assertEquals(Color.green(colour), Color.green(shown.getPixel(1, 1)), 8);
        // The stored copy must match the shown photo at the same pixel and have the same width.
        assertEquals(shown.getPixel(1, 1), stored().getPixel(1, 1));
        assertEquals(width, stored().getWidth());
        assertEquals(16, AppState.effectThumbnails.size());
        assertFalse(thumbnail.sameAs(AppState.effectThumbnails.get(1)));
    }

    @Test
    public void cameraAndGalleryPicturesAreCroppedIntoTheEditor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        LadooMainActivity1 editor = EditorRun.open(EditorRun.photo());
        CropFragment crop = pick(editor, R.id.tv_camera, 10011, new Intent().putExtra("data", EditorRun.photo()));
        // The camera result carries photo() in its "data" extra. The crop screen shows it at its
        // full 40 px width.
        assertEquals(40, crop.cropImageView.getDrawable().getIntrinsicWidth());
        // A 1:1 frame on the 40x30 photo is limited by its height, giving 30x30. Its left-top
        // pixel lies in the orange left half, as asserted.
        tap(crop, R.id.button1_1, R.id.buttonDone);
        assertEdited(editor, crop, 30, 30, Color.rgb(200, 100, 50));

        // The gallery picture is 30x60. The clip below paints its top 30x30 square red and leaves
        // the bottom half green.
        Bitmap gallery = Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888);
        gallery.eraseColor(Color.GREEN);
        Canvas topHalf = new Canvas(gallery);
        topHalf.clipRect(0, 0, 30, 30);
        topHalf.drawColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        gallery.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver serves these PNG bytes for the media URI that the picker
        // returns.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        crop = pick(editor, R.id.tv_gallery, 10012, new Intent().setData(uri));
        // Rotating right turns 30x60 into 60x30, with the red half moving to the right. A 16:9
        // frame limited by the 30 px height is 30*16/9 = 53.3, so 53 px wide. Its left-top pixel
        // is green.
        tap(crop, R.id.buttonRotateRight, R.id.button16_9, R.id.buttonDone);
        assertEdited(editor, crop, 53, 30, Color.GREEN);
    }

    @Test
    public void withoutPermissionsChooseAndDoneAskForThemAndStop() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        LadooMainActivity1 editor = EditorRun.open(EditorRun.photo());
        EditorRun.tapMenu(editor, editor.chooseButton);
        // With storage denied, Choose shows no dialog. It requests read and write storage with
        // code 234 instead.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(234, shadowOf(editor).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                shadowOf(editor).getLastRequestedPermission().requestedPermissions);

        // Permissions are still denied here. Done asks for write then read with code 23, and the
        // crop screen stays open.
        CropFragment crop = open(EditorRun.photo());
        tap(crop, R.id.buttonDone);
        assertFalse(crop.getActivity().isFinishing());
        assertEquals(23, shadowOf(crop.getActivity()).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                shadowOf(crop.getActivity()).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void doneOnAPictureThatDidNotLoadRemovesTheProgressAndStays() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // The URI points at a file that is never written, so the crop screen has no picture to
        // load.
        AppState.captureUri = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png"));
        CropFragment crop = (CropFragment) Robolectric.buildActivity(LadooCropImageActivity1.class).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.container);
        tap(crop, R.id.buttonDone);
        // Done must remove the fragment tagged "ProgressDialog" even though nothing was cropped.
        assertNull(crop.getFragmentManager().findFragmentByTag("ProgressDialog"));
        assertFalse(crop.getActivity().isFinishing());
    }

    @Test
    public void eachRatioButtonHighlightsItselfAndSetsItsFrame() throws Exception {
        Bitmap photo = EditorRun.photo();
        // ImageHolder is set beforehand so the end of the test can show that Back leaves the photo
        // untouched.
        ImageHolder.bitmap = photo;
        CropFragment crop = open(Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888));
        Button[] buttons = {crop.fitButton, crop.ratio1_1Button, crop.ratio3_4Button, crop.ratio4_3Button,
                crop.ratio9_16Button, crop.ratio16_9Button, crop.freeButton, crop.customButton, crop.circleButton,
                crop.circleSquareButton};
        // These are the expected width/height ratios for the 50x30 picture, in button order. Fit
        // and free cover the whole picture at 50/30 = 5/3. Custom gives 7/5. The two circle shapes
        // are square.
        float[] ratios = {5 / 3f, 1, 3 / 4f, 4 / 3f, 9 / 16f, 16 / 9f, 5 / 3f, 7 / 5f, 1, 1};
        int highlight = crop.getResources().getColor(R.color.colorPrimary);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            for (Button button : buttons) {
                // Exactly one button, the one just clicked, must have a colorPrimary ColorDrawable
                // background. Every button is checked after each click.
                assertEquals(button == buttons[i], ((ColorDrawable) button.getBackground()).getColor() == highlight);
            }
            RectF frame = crop.cropImageView.getActualCropRect();
            // The frame's ratio must be within 0.01 of the expected value.
            assertEquals(ratios[i], frame.width() / frame.height(), 0.01f);
        }
        // Back closes the crop screen without replacing ImageHolder.bitmap.
        tap(crop, R.id.tv_back);
        assertTrue(crop.getActivity().isFinishing());
        assertSame(photo, ImageHolder.bitmap);
    }
}
