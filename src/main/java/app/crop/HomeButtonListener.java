/*
 * On click, starts the splash menu activity from the owning GalleryFragment, which must be
 * attached so the Intent gets a context.
 */
package app.crop;

import android.content.Intent;
import android.view.View;

import com.weltalor.LadooSplash_MenuActivity;

public class HomeButtonListener implements View.OnClickListener {
  public final GalleryFragment owner;

  public HomeButtonListener(GalleryFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.startActivity(new Intent(owner.getActivity(), LadooSplash_MenuActivity.class));
  }
}
