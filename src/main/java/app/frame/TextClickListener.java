/*
 * On a tap, copies the field's current text into AppState.currentText and sets isEditingText. This
 * is the same state TextChangeWatcher keeps while typing; DialogDismissListener clears the flag.
 */
package app.frame;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.frame.util.AppState;

/**
 * A tap on the text field starts editing its text.
 */
public class TextClickListener implements View.OnClickListener {
    public final Activity activity;
    public final EditText editText;

    public TextClickListener(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        AppState.currentText = editText.getText().toString();
        AppState.isEditingText = true;
    }
}
