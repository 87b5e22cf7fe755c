package a.b.f.a;

import android.app.Dialog;
import android.os.Bundle;

/**
 * Stand-in for the support DialogFragment under its short name: j already is a support
 * DialogFragment, which shows a dialog when it is added without a container.
 */
public class f extends j {
    /** The dialog's theme. */
    public int Z;

    /** Creates the dialog. */
    public Dialog h(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return h(savedInstanceState);
    }
}
