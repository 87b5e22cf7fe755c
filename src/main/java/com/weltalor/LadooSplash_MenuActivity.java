/*
 * Launcher activity whose whole content is one button built in code. Each tap starts a new editor
 * activity on top and does not finish the launcher, so pressing back from the editor returns to
 * this button.
 */
package com.weltalor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

/**
 * The launcher: one button that opens the editor.
 */
public class LadooSplash_MenuActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Button start = new Button(this);
        start.setText(R.string.open_editor);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LadooSplash_MenuActivity.this, LadooMainActivity1.class));
            }
        });
        setContentView(start);
    }
}
