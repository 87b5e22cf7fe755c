/*
 * Drives the editor's text-sticker flow under Robolectric. openDialog taps the text button and
 * returns the dialog's field. addText runs that dialog end to end: it types the text, taps a font
 * cell, picks a colour from the alert list and taps Done. sticker and has then inspect the bitmaps
 * placed on the shared static stickerView, and the chosen font is read back from the static
 * AppState.fontName. The wrapping test calls createTextBitmap directly and opens no editor.
 */
package com.weltalor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import app.frame.util.AppState;

import com.weltalor.StickerView.StinnuStickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

    /** Opens the text dialog and returns its field. */
    static EditText openDialog(LadooMainActivity1 editor) {
        EditorRun.tapMenu(editor, editor.textButton);
        assertTrue(editor.textDialog.isShowing());
        return (EditText) editor.textDialog.findViewById(R.id.et_text);
    }

    /** Types the text, taps the font cell and the colour of the list, and taps Done. */
    static void addText(LadooMainActivity1 editor, String text, int font, int colour) {
        EditText field = openDialog(editor);
        field.setText(text);
        RecyclerView grid = (RecyclerView) editor.textDialog.findViewById(R.id.gridview);
        // The grid gets a size and a layout here because a RecyclerView binds no view holders
        // before layout. Without this step, findViewHolderForAdapterPosition below would return
        // null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1200, 2000);
        Typeface before = field.getTypeface();
        // The font is picked by adapter position, and that cell must fall inside the 1200x2000
        // layout or its holder is null. The assertion only proves the typeface object changed, not
        // which one it became.
        grid.findViewHolderForAdapterPosition(font).itemView.performClick();
        assertNotSame(before, field.getTypeface());
        editor.textDialog.findViewById(R.id.iv_color).performClick();
        // colour is an index into the alert dialog's list. The tests below expect 2 to give red, 3
        // green and 4 blue.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(colour);
        EditorRun.idle();
        editor.textDialog.findViewById(R.id.iv_done).performClick();
        EditorRun.idle();
    }

    static Bitmap sticker(int index) {
        View item = LadooMainActivity1.stickerView.getChildAt(index);
        // This assumes every child of the static stickerView is a StickerItem holding a
        // BitmapDrawable; any other child throws ClassCastException.
        return ((BitmapDrawable) ((StinnuStickerView.StickerItem) item).sticker.drawable).getBitmap();
    }

    /**
     * Stops at the first pixel exactly equal to colour, alpha included, so blended edge pixels
     * never match. An empty bitmap gives false.
     */
    static boolean has(Bitmap bitmap, int colour) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void twoTextsInTwoFontsAndColoursGoOnTheTextLayer() {
        LadooMainActivity1 editor = EditorRun.open(EditorRun.photo());
        openDialog(editor);
        RecyclerView grid = (RecyclerView) editor.textDialog.findViewById(R.id.gridview);
        // 47 cells in 6 columns make 8 rows, and the last row holds 5 cells.
        assertEquals(47, grid.getAdapter().getItemCount());
        assertEquals(6, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        editor.textDialog.dismiss();

        addText(editor, "Hello", 20, 2);
        // The test expects cell 20 to give the name "h" and cell 9 to give "font6". fontName is
        // static, so it keeps the last pick across dialogs.
        assertEquals("h", AppState.fontName);
        assertFalse(editor.textDialog.isShowing());
        addText(editor, "World", 9, 4);
        assertEquals("font6", AppState.fontName);

        assertEquals(2, LadooMainActivity1.stickerView.getChildCount());
        assertTrue(has(sticker(0), Color.RED));
        // Shows that the second text's blue did not reach the first sticker, so each sticker keeps
        // its own colour.
        assertFalse(has(sticker(0), Color.BLUE));
        assertTrue(has(sticker(1), Color.BLUE));
    }

    @Test
    public void reopenedDialogKeepsFontAndColour() {
        LadooMainActivity1 editor = EditorRun.open(EditorRun.photo());
        addText(editor, "Hello", 20, 3);

        EditText field = openDialog(editor);

        assertEquals("h", AppState.fontName);
        assertEquals(Color.GREEN, field.getCurrentTextColor());
    }

    @Test
    public void doneOnEmptyFieldPlacesNothingAndSaysSo() {
        LadooMainActivity1 editor = EditorRun.open(EditorRun.photo());
        openDialog(editor);

        editor.textDialog.findViewById(R.id.iv_done).performClick();

        assertEquals(0, LadooMainActivity1.stickerView.getChildCount());
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longTextWrapsAtFortyCharacters() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 85; i++) {
            text.append('a');
        }
        Typeface font = Typeface.createFromAsset(RuntimeEnvironment.getApplication().getAssets(), "font3.ttf");

        // 85 characters are expected to wrap into lines of 40, 40 and 5. Since every character is
        // 'a', the last 40 alone give the width of the widest line, and a three-line string gives
        // the height.
        Bitmap wrapped = LadooMainActivity1.createTextBitmap(RuntimeEnvironment.getApplication(), text.toString(), Color.BLACK, font);

        Bitmap forty = LadooMainActivity1.createTextBitmap(RuntimeEnvironment.getApplication(), text.substring(45), Color.BLACK, font);
        Bitmap threeLines = LadooMainActivity1.createTextBitmap(RuntimeEnvironment.getApplication(), "a\na\na", Color.BLACK, font);
        assertEquals(forty.getWidth(), wrapped.getWidth());
        assertEquals(threeLines.getHeight(), wrapped.getHeight());
    }
}
