/*
 * A static helper that passes a colour straight to View.setBackgroundColor.
 */
package app.ui.views;

import android.view.View;

/**
 * View helpers.
 */
public class ViewUtils {
    /** Gives the view a background of one colour (0 is transparent). */
    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }
}
