/*
 * A button whose whole effect is the base class's dismissal; afterDismiss does nothing.
 */
package app.frame;

import android.app.Activity;
import android.app.Dialog;

/**
 * "No" on the leave question: closes the question.
 */
public class DialogNoListener extends DialogButtonListener {

    public DialogNoListener(Activity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void afterDismiss() {
    }
}
