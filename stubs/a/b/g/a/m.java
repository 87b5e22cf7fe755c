package a.b.g.a;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for the support library's AppCompatActivity under the short name the app's screens
 * extend; hands on to com.android.support:appcompat-v7.
 */
public class m extends AppCompatActivity {

    /** The support fragment manager, under the short name the fragments use. */
    public a.b.f.a.o d() {
        return new a.b.f.a.o(getSupportFragmentManager());
    }
}
