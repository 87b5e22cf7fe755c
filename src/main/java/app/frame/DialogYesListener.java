/*
 * Dismisses the dialog, then finishes the activity it was given, which closes that screen.
 */
package app.frame;

import android.app.Activity;
import android.app.Dialog;

/**
 * "Yes" on the leave question: closes the question and the editor.
 */
public class DialogYesListener extends DialogButtonListener {

    public DialogYesListener(Activity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void afterDismiss() {
        activity.finish();
    }
}
