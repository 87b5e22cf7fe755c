/*
 * Fills a grid of TextView cells, one per FontItem, each showing the sample string in its own font
 * loaded from assets. A tap stores the font's name in AppState.fontName, where DoneClickListener
 * reads it. It also switches the edit field to that font, so the user sees the choice before
 * placing the text.
 */
package app.frame.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.frame.model.FontItem;
import app.frame.util.AppState;

import java.util.List;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

/**
 * The text dialog's font grid: a cell a font, each shown in its font. A tap makes it the text's
 * font.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    public final Activity activity;
    public final List<FontItem> items;
    public final String[] names;
    public final EditText editText;

    public FontAdapter(Activity activity, List<FontItem> items, String[] names, EditText editText) {
        this.activity = activity;
        this.items = items;
        this.names = names;
        this.editText = editText;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(activity);
        cell.setGravity(Gravity.CENTER);
        // Cells are full width and option_size tall; setTextSize takes sp units.
        cell.setTextSize(20);
        cell.setText(R.string.font_sample);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDimensionPixelSize(R.dimen.option_size)));
        return new FontHolder(cell);
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        final String fontName = items.get(position).fontName;
        // The typeface is created from "<name>.ttf" on every bind, so scrolling loads the asset
        // again each time.
        holder.cell.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontName + ".ttf"));
        // The listener captures this bind's name, so a recycled cell never applies the font of the
        // item it showed before.
        holder.cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppState.fontName = fontName;
                // The field's typeface comes from the same name that was just stored, which keeps
                // the preview and the saved choice in step.
                editText.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontName + ".ttf"));
            }
        });
    }

    public static class FontHolder extends RecyclerView.ViewHolder {
        public final TextView cell;

        public FontHolder(TextView cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
