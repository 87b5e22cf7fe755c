/*
 * A media-scanner callback that closes the shared progress dialog. The scanner calls it off the
 * main thread, so the dismissal is posted to the UI thread. The null and isShowing checks make a
 * call with no dialog showing do nothing.
 */
package app.frame;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.weltalor.LadooMainActivity1;

/**
 * Told by the media scanner that the saved picture is scanned: closes the "Saving..." dialog.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final LadooMainActivity1 activity;

    public ScanCompletedListener(LadooMainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialog dialog = LadooMainActivity1.getProgressDialog(activity);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
