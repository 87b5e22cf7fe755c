package c.k.a.a.a;

import android.graphics.Point;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.animation.DefaultAnimationHandler;
import com.oguzdev.circularfloatingactionmenu.library.animation.MenuAnimationHandler;

/**
 * Stand-in for the menu's animation handler under its short names; hands on to
 * com.oguzdev:CircularFloatingActionMenu's animations.
 */
public class b_2 extends DefaultAnimationHandler {
    /** The menu. */
    public c.k.a.a.a_2 a;

    @Override
    public void setMenu(FloatingActionMenu menu) {
        super.setMenu(menu);
        a = (c.k.a.a.a_2) menu;
    }

    /** Animates the opening from the point. */
    public void a(Point center) {
        super.animateMenuOpening(center);
    }

    @Override
    public void animateMenuOpening(Point center) {
        a(center);
    }

    /** Restores the item after its animation. */
    public void a(c.k.a.a.a_2.b_2 item, a_2 actionType) {
        super.restoreSubActionViewAfterAnimation(item, MenuAnimationHandler.ActionType.valueOf(actionType.name()));
    }

    @Override
    public void restoreSubActionViewAfterAnimation(FloatingActionMenu.Item item, MenuAnimationHandler.ActionType actionType) {
        c.k.a.a.a_2.b_2 menuItem = (c.k.a.a.a_2.b_2) item;
        menuItem.update();
        a(menuItem, a_2.valueOf(actionType.name()));
    }

    /** The animation's direction. */
    public enum a_2 {
        OPENING, CLOSING
    }
}
