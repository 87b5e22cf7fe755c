/*
 * Shows CropFragment's progress spinner as a borderless dialog with no title and a transparent
 * background. The spinner is tinted with colorAccent, and the dialog ignores outside touches. Back
 * and Search key presses are consumed, so the dialog goes away only when CropFragment removes this
 * fragment by its tag.
 */
package app.crop;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

public class ProgressDialogFragment extends DialogFragment {

  private static final String TAG = ProgressDialogFragment.class.getSimpleName();

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(getActivity(), getTheme());
    // The no-title feature has to be requested before the dialog gets its content, which the
    // DialogFragment sets later from onCreateView.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnKeyListener(new BackKeyListener());
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_progress_dialog, null, false);
    ProgressBar bar = (ProgressBar) view.findViewById(R.id.progress);
    // SRC_IN keeps the spinner's own shape and alpha while replacing its color with colorAccent.
    bar.getIndeterminateDrawable().setColorFilter(
        getContext().getResources().getColor(R.color.colorAccent),
        PorterDuff.Mode.SRC_IN);

    return view;
  }

  class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      // Returning true consumes the key, so Back cannot close the dialog and Search does nothing
      // while it is shown.
      if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) {
        return true; // pretend we've processed it
      } else
        return false; // pass on to be processed as normal
    }
  }

}
