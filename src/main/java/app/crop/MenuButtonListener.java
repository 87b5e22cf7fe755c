package app.crop;

import android.content.Intent;
import android.view.View;

import com.weltalor.LadooSplash_MenuActivity;

public class MenuButtonListener implements View.OnClickListener {
  public final GalleryFragment owner;

  public MenuButtonListener(GalleryFragment owner) {
    this.owner = owner;
  }

  /**
   * Opens LadooSplash_MenuActivity from the owning fragment with a plain intent, the same action
   * as HomeButtonListener.
   */
  @Override
  public void onClick(View v) {
    a.b.f.a.j fragment = owner;
    fragment.a(new Intent(fragment.e(), LadooSplash_MenuActivity.class));
  }
}
