/*
 * Shows a list dialog of colour names. The tapped index picks the matching colour, which is stored
 * in AppState.textColor and applied to the edit field at once.
 */
package app.frame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import app.frame.util.AppState;

/**
 * Offers the text colours; the one picked becomes the text's colour.
 */
public class ColorClickListener implements View.OnClickListener {
    /**
     * NAMES and COLORS are parallel arrays, so they must change together. For example, tapping
     * "Red" gives which = 2, and COLORS[2] is Color.RED.
     */
    public static final String[] NAMES = {"Black", "White", "Red", "Green", "Blue", "Yellow", "Magenta", "Cyan"};
    public static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE,
            Color.YELLOW, Color.MAGENTA, Color.CYAN};

    public final Activity activity;
    public final EditText editText;

    public ColorClickListener(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity).setItems(NAMES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Kept in shared state, so DoneClickListener draws the text in this colour.
                AppState.textColor = COLORS[which];
                editText.setTextColor(AppState.textColor);
            }
        }).show();
    }
}
