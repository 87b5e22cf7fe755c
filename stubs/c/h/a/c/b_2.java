/*
 * Ignores the context and returns the intent's data.
 */
package c.h.a.c;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for SimpleCropView's Utils under its short names. */
public class b_2 {

    /** The Uri of a picker's result: the intent's data. */
    public static Uri a(Context context, Intent result) {
        return result.getData();
    }
}
