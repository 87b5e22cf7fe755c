/*
 * On any dismissal of its dialog it clears AppState.isEditingText, which typing or tapping the
 * field had set.
 */
package app.frame;

import android.app.Activity;
import android.content.DialogInterface;

import app.frame.util.AppState;

/**
 * Ends editing when the text dialog closes.
 */
public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;

    public DialogDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppState.isEditingText = false;
    }
}
