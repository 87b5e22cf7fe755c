/*
 * Inflates the gallery layout and fills its grid from AppState.galleryFiles through an inner
 * adapter. It also wires the grid taps and the home and menu buttons to listener classes that are
 * handed this fragment. The adapter reads the shared list on every call, so if the list changes
 * while the grid is shown, the grid must be refreshed to keep count and positions in step.
 */
package app.crop;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import app.frame.util.AppState;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

/**
 * The saved photos in a grid; a tap shows one of them.
 */
public class GalleryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        GridView grid = (GridView) view.findViewById(R.id.grid);
        grid.setAdapter(new PhotoAdapter());
        grid.setOnItemClickListener(new GalleryItemListener(this));
        view.findViewById(R.id.btn_home).setOnClickListener(new HomeButtonListener(this));
        view.findViewById(R.id.btn_menu).setOnClickListener(new MenuButtonListener(this));
        return view;
    }

    /**
     * An inner class, so getView can use the fragment's context and resources.
     */
    class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return AppState.galleryFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return AppState.galleryFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids do not follow a file if the list is
            // reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused; size, scale type and picture are all set again below, so
            // nothing from the previous file remains.
            ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
            int size = getResources().getDimensionPixelSize(R.dimen.option_size);
            image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 4 keeps every fourth pixel on each side, so a 4000x3000 photo decodes
            // to a 1000x750 bitmap, about a sixteenth of the memory.
            options.inSampleSize = 4;
            image.setImageBitmap(BitmapFactory.decodeFile(AppState.galleryFiles.get(position).getPath(), options));
            return image;
        }
    }
}
