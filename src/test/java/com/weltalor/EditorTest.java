/*
 * Tests the editor's floating menu and its frame, overlay and effect lists. Results are checked
 * against pixels of the EditorRun photo and the app's drawables. same compares two BitmapDrawables
 * by bitmap content. border decodes a drawable resource and reads its left-top pixel, which the
 * tests use as that frame's or overlay's colour.
 */
package com.weltalor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;

import app.frame.image.ImageHolder;
import app.frame.util.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    static boolean same(android.graphics.drawable.Drawable one, android.graphics.drawable.Drawable other) {
        // Both drawables must be BitmapDrawables, or the cast throws.
        return ((BitmapDrawable) one).getBitmap().sameAs(((BitmapDrawable) other).getBitmap());
    }

    static int border(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
    }

    @Test
    public void opensWithMenuAndStoredPhotoAsThumbnailSource() {
        // An 8x8 green PNG is stored as Base64 under "img". commit writes it synchronously, before
        // the editor opens.
        Bitmap stored = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        stored.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        stored.compress(Bitmap.CompressFormat.PNG, 100, png);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("img", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)).commit();

        // With no photo in ImageHolder, the thumbnail must come from the stored picture: green at
        // its centre (4, 4).
        LadooMainActivity1 editor = EditorRun.open(null);

        assertEquals(Color.GREEN, LadooMainActivity1.thumbBitmap.getPixel(4, 4));
        assertEquals(16, AppState.effectThumbnails.size());
        editor.floatingButton.performClick();
        EditorRun.idle();
        assertTrue(editor.floatingMenu.isOpen());
        // The open menu holds six sub-action buttons.
        assertEquals(6, editor.floatingMenu.getSubActionItems().size());
        assertTrue(editor.saveButton.isShown());
        // The floating button shows the cancel icon while the menu is open and the add icon once
        // it is closed again.
        assertTrue(same(editor.getResources().getDrawable(R.drawable.ic_main_cancel), editor.floatingButton.getBackground()));
        editor.floatingButton.performClick();
        EditorRun.idle();
        assertFalse(editor.floatingMenu.isOpen());
        assertTrue(same(editor.getResources().getDrawable(R.drawable.ic_main_add), editor.floatingButton.getBackground()));
    }

    @Test
    public void frameTapPutsThatFrameOverThePhoto() {
        LadooMainActivity1 editor = EditorRun.open(EditorRun.photo());
        EditorRun.tapMenu(editor, editor.frameButton);
        assertEquals(View.VISIBLE, editor.scrollView.getVisibility());
        assertEquals(9, editor.optionList.getAdapter().getItemCount());

        // Position 2 of the nine frame options shows frame3, as the border comparison below
        // checks.
        EditorRun.tapOption(editor, 2);

        Bitmap frame = ((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap();
        assertEquals(border(R.drawable.frame3), frame.getPixel(0, 0));
        // The frame's centre is fully transparent, so the photo shows through.
        assertEquals(0, Color.alpha(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2)));
    }

    @Test
    public void overlayTapBlendsItAndPositionZeroGivesThePhotoBack() {
        Bitmap photo = EditorRun.photo();
        LadooMainActivity1 editor = EditorRun.open(photo);
        EditorRun.tapMenu(editor, editor.overlayButton);
        assertEquals(16, editor.optionList.getAdapter().getItemCount());

        EditorRun.tapOption(editor, 1);
        int overlay = border(R.drawable.overlay_1);
        int blended = ImageHolder.bitmap.getPixel(5, 5);
        // The expected blend weights the photo by 165/255 and the overlay by 90/255. For example,
        // with an overlay red of 0 the photo's red 200 gives 33000/255 = 129. A difference of 2 is
        // allowed.
        assertEquals((200 * 165 + Color.red(overlay) * 90) / 255, Color.red(blended), 2);
        assertEquals((100 * 165 + Color.green(overlay) * 90) / 255, Color.green(blended), 2);

        EditorRun.tapOption(editor, 0);
        // Position 0 restores the very same bitmap object, not a copy.
        assertSame(photo, ImageHolder.bitmap);
    }

    @Test
    public void effectTapAppliesThatEffectToThePhoto() {
        Bitmap photo = EditorRun.photo();
        LadooMainActivity1 editor = EditorRun.open(photo);
        EditorRun.tapMenu(editor, editor.effectButton);
        assertEquals(16, editor.optionList.getAdapter().getItemCount());

        EditorRun.tapOption(editor, 6);

        // selectedEffect holds the tapped position.
        assertEquals(6, editor.selectedEffect);
        assertEquals(photo.getWidth(), ImageHolder.bitmap.getWidth());
        assertNotEquals(photo.getPixel(5, 5), ImageHolder.bitmap.getPixel(5, 5));
        // The effect writes a new bitmap of the same size and leaves the original's orange pixel
        // unchanged.
        assertEquals(Color.rgb(200, 100, 50), photo.getPixel(5, 5));

        // A real touch on the first tile, which the floating button beside it must not take.
        EditorRun.touchOption(editor, 0);
        assertFalse(editor.floatingMenu.isOpen());
        // Position 0 brings back the original pixels in both the orange and blue halves.
        assertEquals(photo.getPixel(5, 5), ImageHolder.bitmap.getPixel(5, 5));
        assertEquals(photo.getPixel(35, 5), ImageHolder.bitmap.getPixel(35, 5));
    }
}
