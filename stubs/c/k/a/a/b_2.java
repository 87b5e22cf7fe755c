package c.k.a.a;

/**
 * Stand-in for the menu library's resource ids under their short name; hands on to
 * com.oguzdev:CircularFloatingActionMenu's R.
 */
public class b_2 {
    public static final int action_menu_radius =
            com.oguzdev.circularfloatingactionmenu.library.R.dimen.action_menu_radius;
}
