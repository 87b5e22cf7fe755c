package app.frame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

/**
 * "Rate" on the leave question: closes the question and opens the app's store page.
 */
public class RateClickListener extends DialogButtonListener {

    public RateClickListener(Activity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void afterDismiss() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
