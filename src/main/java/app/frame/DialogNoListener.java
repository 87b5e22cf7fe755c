package app.frame;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * "No" on the leave question: closes the question.
 */
public class DialogNoListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public DialogNoListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
