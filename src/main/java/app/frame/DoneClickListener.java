/*
 * Turns the typed text into a sticker. It loads the chosen font from assets and renders the text
 * to a bitmap through the activity. It then wraps the bitmap in a DrawableSticker, adds it to the
 * shared sticker view and dismisses the text dialog. Font and colour come from AppState, set
 * earlier by the font grid and the colour list.
 */
package app.frame;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.frame.sticker.DrawableSticker;
import app.frame.util.AppState;

import com.weltalor.LadooMainActivity1;

/**
 * Puts the text, in the chosen font and colour, on the picture's text layer and closes the text
 * dialog. An empty text places nothing.
 */
public class DoneClickListener implements View.OnClickListener {
    public final LadooMainActivity1 activity;
    public final EditText editText;

    public DoneClickListener(LadooMainActivity1 activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        String text = editText.getText().toString();
        // Returns early with a toast and leaves the dialog open, so the user can type.
        if (text.isEmpty()) {
            Toast.makeText(activity, "Please enter some text", Toast.LENGTH_SHORT).show();
            return;
        }
        // AppState.fontName is an asset base name; the default "font3" loads "font3.ttf".
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), AppState.fontName + ".ttf");
        Bitmap bitmap = LadooMainActivity1.createTextBitmap(activity, text, AppState.textColor, typeface);
        LadooMainActivity1.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap)));
        // Dismissed last, so the dialog only closes once the sticker has been added.
        LadooMainActivity1.getTextDialog(activity).dismiss();
    }
}
