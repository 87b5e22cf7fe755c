/*
 * Opens a DetailFragment for a tapped gallery item, passing the tapped position under the "value"
 * key. It replaces the contents of R.id.container and records the change on the back stack, so
 * Back returns to the gallery.
 */
package app.crop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

public class GalleryItemListener implements AdapterView.OnItemClickListener {

    public final GalleryFragment owner;

    public GalleryItemListener(GalleryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Fragment fragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("value", position);
        fragment.setArguments(bundle);

        // Uses the owner's support fragment manager, so the owning GalleryFragment must be
        // attached when an item is tapped.
        FragmentTransaction transaction = owner.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        // Put the transaction on the back stack under "Fragment1"
        transaction.addToBackStack("Fragment1");
        transaction.commit();
    }
}
