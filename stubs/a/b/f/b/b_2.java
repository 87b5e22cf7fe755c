package a.b.f.b;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** Stand-in for the support ContextCompat under its short name; hands on to support-compat. */
public class b_2 {

    /** Checks a permission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
