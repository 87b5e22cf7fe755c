/*
 * Maps each string resource name to an int id through public static final fields. The fields are
 * declared in ascending ASCII name order with rising values. All but three are compile-time
 * constants that javac inlines into the classes reading them. The other three are blank finals
 * that the static block assigns at class initialization, so they cannot serve as switch case
 * labels or as annotation values.
 */
package app.res.ids;

/**
 * String resource ids.
 */
public final class StringIds {
    /**
     * The first 20 ids run one apart, from 2131623937 to 2131623956. abc_search_hint then jumps to
     * 2131623967, so no field here holds the values in between.
     */
    public static final int abc_action_bar_home_description = 2131623937;

    public static final int abc_action_bar_up_description = 2131623938;

    public static final int abc_action_menu_overflow_description = 2131623939;

    public static final int abc_action_mode_done = 2131623940;

    public static final int abc_activity_chooser_view_see_all = 2131623941;

    public static final int abc_activitychooserview_choose_application = 2131623942;

    public static final int abc_capital_off = 2131623943;

    public static final int abc_capital_on = 2131623944;

    public static final int abc_font_family_body_1_material = 2131623945;

    public static final int abc_font_family_body_2_material = 2131623946;

    public static final int abc_font_family_button_material = 2131623947;

    public static final int abc_font_family_caption_material = 2131623948;

    public static final int abc_font_family_display_1_material = 2131623949;

    public static final int abc_font_family_display_2_material = 2131623950;

    public static final int abc_font_family_display_3_material = 2131623951;

    public static final int abc_font_family_display_4_material = 2131623952;

    public static final int abc_font_family_headline_material = 2131623953;

    public static final int abc_font_family_menu_material = 2131623954;

    public static final int abc_font_family_subhead_material = 2131623955;

    public static final int abc_font_family_title_material = 2131623956;

    public static final int abc_search_hint = 2131623967;

    public static final int abc_searchview_description_clear = 2131623968;

    public static final int abc_searchview_description_query = 2131623969;

    public static final int abc_searchview_description_search = 2131623970;

    public static final int abc_searchview_description_submit = 2131623971;

    public static final int abc_searchview_description_voice = 2131623972;

    public static final int abc_shareactionprovider_share_with = 2131623973;

    public static final int abc_shareactionprovider_share_with_application = 2131623974;

    public static final int abc_toolbar_collapse_description = 2131623975;

    /**
     * From here to mr_user_route_category_name the ids step by one, 2131624048 to 2131624068. This
     * run includes the three blank finals, whose values 2131624057, 2131624059 and 2131624068 the
     * static block fills in.
     */
    public static final int mr_button_content_description = 2131624048;

    public static final int mr_cast_button_connected = 2131624049;

    public static final int mr_cast_button_connecting = 2131624050;

    public static final int mr_cast_button_disconnected = 2131624051;

    public static final int mr_chooser_searching = 2131624052;

    public static final int mr_chooser_title = 2131624053;

    public static final int mr_controller_album_art = 2131624054;

    public static final int mr_controller_casting_screen = 2131624055;

    public static final int mr_controller_close_description = 2131624056;

    /**
     * This is a blank final, so the static block must assign it exactly once, and a switch over
     * string ids cannot use it as a case label.
     */
    public static final int mr_controller_collapse_group;

    public static final int mr_controller_disconnect = 2131624058;

    public static final int mr_controller_expand_group;

    public static final int mr_controller_no_info_available = 2131624060;

    public static final int mr_controller_no_media_selected = 2131624061;

    public static final int mr_controller_pause = 2131624062;

    public static final int mr_controller_play = 2131624063;

    public static final int mr_controller_stop = 2131624064;

    public static final int mr_controller_stop_casting = 2131624065;

    public static final int mr_controller_volume_slider = 2131624066;

    public static final int mr_system_route_name = 2131624067;

    public static final int mr_user_route_category_name;

    /**
     * The last two ids, 2131624090 and 2131624097, are not consecutive with each other or with the
     * mr_ run that ends at 2131624068.
     */
    public static final int search_menu_title = 2131624090;

    public static final int status_bar_notification_info_overflow = 2131624097;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Reading any of these three fields from another class runs this block, while reading a
        // literal field does not. A new value assigned here reaches readers without recompiling
        // them.
        mr_controller_collapse_group = 2131624057;
        mr_controller_expand_group = 2131624059;
        mr_user_route_category_name = 2131624068;
    }
}
