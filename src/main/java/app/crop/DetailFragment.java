/*
 * Shows one gallery file at full size in a plain ImageView. The file is picked by the int argument
 * "value", used as an index into AppState.galleryFiles.
 */
package app.crop;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.frame.util.AppState;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

/**
 * One saved photo, the one at the position given under "value".
 */
public class DetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(getContext());
        image.setBackgroundColor(getResources().getColor(R.color.windowBackground));
        // Decoded at full resolution, unlike the grid's quarter-size cells. An index outside the
        // list throws IndexOutOfBoundsException, and missing arguments throw NullPointerException.
        image.setImageBitmap(BitmapFactory.decodeFile(
                AppState.galleryFiles.get(getArguments().getInt("value")).getPath()));
        return image;
    }
}
