package app.frame;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * "Yes" on the leave question: closes the question and the editor.
 */
public class DialogYesListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public DialogYesListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
