/*
 * A text watcher that acts only after each change: it copies the whole field into
 * AppState.currentText and marks editing as on. The before and during hooks do nothing.
 */
package app.frame;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.frame.util.AppState;

/**
 * Keeps AppState.currentText as the user types, which makes the text being edited.
 */
public class TextChangeWatcher implements TextWatcher {
    public final Activity activity;
    public final EditText editText;

    public TextChangeWatcher(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Holds the full text rather than the changed part, so after each edit currentText matches
        // the field.
        AppState.currentText = s.toString();
        AppState.isEditingText = true;
    }
}
