package app.crop;

import a.b.f.a.C;

import android.os.Bundle;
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
        a.b.f.a.j fragment = new DetailFragment();
        Bundle bundle = new Bundle();
        // The clicked position travels under the key "value". DetailFragment must read it with
        // that same key.
        bundle.putInt("value", position);
        fragment.g(bundle);

        C transaction = owner.e().d().a();
        a.b.f.a.c_2 record = (a.b.f.a.c_2) transaction;
        record.a(R.id.container, fragment, null, 2);
        // Put the transaction on the back stack under "Fragment1"
        if (!record.j) {
            // Thrown before the back-stack fields are set, so nothing is committed when this
            // fails.
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        record.i = true;
        record.k = "Fragment1";
        transaction.a();
    }
}
