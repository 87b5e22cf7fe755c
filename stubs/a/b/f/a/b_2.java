package a.b.f.a;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/** Stand-in for the support ActivityCompat under its short name; hands on to support-compat. */
public class b_2 {

    /** Requests the permissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
