package c.k.a.a;

import android.graphics.Point;
import android.view.View;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;

import java.util.ArrayList;

/**
 * Stand-in for the circular floating action menu under its short names; hands on to
 * com.oguzdev:CircularFloatingActionMenu.
 */
public class a_2 extends FloatingActionMenu {
    /** True while open. */
    public boolean i;
    /** Told when the menu opens or closes. */
    public d_2 g;

    public a_2(View mainActionView, int startAngle, int endAngle, int radius, ArrayList<b_2> items,
               c.k.a.a.a.b_2 animationHandler, boolean animated, d_2 listener) {
        super(mainActionView, startAngle, endAngle, radius, new ArrayList<FloatingActionMenu.Item>(items),
                animationHandler, animated, null);
        g = listener;
        setStateChangeListener(new StateForwarder());
    }

    @Override
    public void open(boolean animated) {
        super.open(animated);
        i = isOpen();
    }

    @Override
    public void close(boolean animated) {
        super.close(animated);
        i = isOpen();
    }

    /** Closes the menu. */
    public void a(boolean animated) {
        close(animated);
    }

    /** The main button's centre. */
    public Point a() {
        return getActionViewCenter();
    }

    /** The activity's content view. */
    public View b() {
        return getActivityContentView();
    }

    class StateForwarder implements FloatingActionMenu.MenuStateChangeListener {
        @Override
        public void onMenuOpened(FloatingActionMenu menu) {
            if (g != null) {
                g.b(a_2.this);
            }
        }

        @Override
        public void onMenuClosed(FloatingActionMenu menu) {
            if (g != null) {
                g.a(a_2.this);
            }
        }
    }

    /** A menu item: x, y, width, height and view, as the library last placed them. */
    public static class b_2 extends FloatingActionMenu.Item {
        public int a, b, c, d;
        public View e;

        public b_2(View view, int width, int height) {
            super(view, width, height);
            e = view;
        }

        /** Takes the library's current values. */
        public void update() {
            a = x;
            b = y;
            c = width;
            d = height;
            e = view;
        }
    }

    /** Told when the menu opens (b) or closes (a). */
    public interface d_2 {
        void b(a_2 menu);

        void a(a_2 menu);
    }
}
