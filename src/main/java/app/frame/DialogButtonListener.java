/*
 * A template for dialog buttons: onClick always dismisses the dialog first, then calls
 * afterDismiss, which each subclass fills in.
 */
package app.frame;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * A button of a small dialog: a tap closes the dialog, then does the button's work.
 */
public abstract class DialogButtonListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public DialogButtonListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the work, so the dialog is gone even when afterDismiss starts another
        // activity or finishes this one.
        dialog.dismiss();
        afterDismiss();
    }

    /** The button's work once the dialog is closed. */
    public abstract void afterDismiss();
}
