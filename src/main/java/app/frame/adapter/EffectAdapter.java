/*
 * Backs the editor's option list with one adapter for three lists. On every call,
 * AppState.selectedMode chooses between the FRAMES array, the OVERLAYS array and the
 * effectThumbnails map, and any other mode gives an empty list. Each cell is a square ImageView
 * sized from option_size. Binding attaches a listener that reports the position and a value to the
 * callback. Counts are read only when asked for, so after selectedMode changes the adapter must be
 * told its data changed.
 */
package app.frame.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.frame.util.AppState;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

/**
 * The editor's option list: the frames, the overlays or the effect thumbnails, after the mode in
 * AppState.selectedMode. A tap hands the item's position and value (the drawable of a frame or an
 * overlay, the index of an effect) to the callback.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.ItemHolder> {

    public static final int[] FRAMES = {
            R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5,
            R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9};
    /** Position 0 is "no overlay". */
    public static final int[] OVERLAYS = {
            R.drawable.ic_no_effact, R.drawable.overlay_1, R.drawable.overlay_2, R.drawable.overlay_3,
            R.drawable.overlay_4, R.drawable.overlay_5, R.drawable.overlay_6, R.drawable.overlay_7,
            R.drawable.overlay_8, R.drawable.overlay_9, R.drawable.overlay_10, R.drawable.overlay_11,
            R.drawable.overlay_12, R.drawable.overlay_13, R.drawable.overlay_14, R.drawable.overlay_15};

    public final Context context;
    public final EffectItemCallback callback;

    public EffectAdapter(Context context, EffectItemCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Told when an item of the list is tapped. */
    public interface EffectItemCallback {
        void onEffectClick(View view, int position, int effect);
    }

    @Override
    public int getItemCount() {
        // Mode checks ignore case, so "Frames" counts as "frames".
        if ("frames".equalsIgnoreCase(AppState.selectedMode)) {
            return FRAMES.length;
        } else if ("overlay".equalsIgnoreCase(AppState.selectedMode)) {
            return OVERLAYS.length;
        } else if ("effect".equalsIgnoreCase(AppState.selectedMode)) {
            // The map's size is the count and list positions are its keys, so thumbnails must sit
            // under keys 0 to size-1. A gap makes get return null and the cell shows no picture.
            return AppState.effectThumbnails.size();
        }
        return 0;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.option_size);
        ImageView view = new ImageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // effect is a drawable id for frames and overlays, and a position for effects. Position 1
        // in overlay mode gives R.drawable.overlay_1; in effect mode it gives 1.
        final int effect;
        if ("effect".equalsIgnoreCase(AppState.selectedMode)) {
            effect = position;
            holder.image.setImageBitmap(AppState.effectThumbnails.get(position));
        } else {
            // Every mode other than "effect" and "frames" reads OVERLAYS here.
            effect = ("frames".equalsIgnoreCase(AppState.selectedMode) ? FRAMES : OVERLAYS)[position];
            holder.image.setImageResource(effect);
        }
        // Copied into a final local so the anonymous listener can capture it. The listener is
        // replaced on each bind, so a recycled cell reports its new item.
        final int itemPosition = position;
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onEffectClick(view, itemPosition, effect);
            }
        });
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ItemHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
