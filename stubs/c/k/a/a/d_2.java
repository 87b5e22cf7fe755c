package c.k.a.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.oguzdev.circularfloatingactionmenu.library.R;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;

/**
 * Stand-in for the menu's sub action button and its builder under their short names; hands on
 * to com.oguzdev:CircularFloatingActionMenu.
 */
public class d_2 extends SubActionButton {

    public d_2(Activity activity, FrameLayout.LayoutParams params, View content, FrameLayout.LayoutParams contentParams) {
        super(activity, params, SubActionButton.THEME_LIGHT, null, content, contentParams);
    }

    /** The builder: e is the content view, a() builds the button. */
    public static class a_2 {
        public final Activity activity;
        public View e;

        public a_2(Activity activity) {
            this.activity = activity;
        }

        public d_2 a() {
            int size = activity.getResources().getDimensionPixelSize(R.dimen.sub_action_button_size);
            int margin = activity.getResources().getDimensionPixelSize(R.dimen.sub_action_button_content_margin);
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            contentParams.setMargins(margin, margin, margin, margin);
            return new d_2(activity, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.LEFT), e, contentParams);
        }
    }
}
