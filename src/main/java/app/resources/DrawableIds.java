/*
 * Holds named int constants as public static final fields, with no methods or state. Each is a
 * compile-time constant, so Java copies its value into every class that reads it when that class
 * is compiled; after a value here changes, those readers keep the old number until they are
 * recompiled. Values are distinct and rise strictly in declaration order, from 2131165184 to
 * 2131165328, and the fields are listed in name order.
 */
package app.resources;

/**
 * All members are static, so reading them never needs an instance of this class.
 */
public final class DrawableIds {
	/**
	 * This is the lowest value here, and 2131165328 is the highest. That whole range lies below
	 * both ViewIds (2131230720 to 2131230974) and LayoutIds (from 2131361792), so no value here
	 * equals one in those classes.
	 */
	public static final int bg_button = 2131165184;

	public static final int bg_button_circle = 2131165185;
	public static final int bg_button_circle_dark = 2131165186;

	/**
	 * The _enabled and _pressed variants sit next to their base name in both spelling and value:
	 * bg_button_circle_dark at 2131165186 is followed directly by its _enabled at 2131165187 and
	 * its _pressed at 2131165188.
	 */
	public static final int bg_button_circle_dark_enabled = 2131165187;
	public static final int bg_button_circle_dark_pressed = 2131165188;
	public static final int bg_button_circle_enabled = 2131165189;
	public static final int bg_button_circle_pressed = 2131165190;
	public static final int bg_button_dark = 2131165191;

	public static final int bg_button_dark_enabled = 2131165192;
	public static final int bg_button_dark_pressed = 2131165193;
	public static final int bg_button_enabled = 2131165194;
	public static final int bg_button_play = 2131165195;
	public static final int bg_button_play_small = 2131165196;
	public static final int bg_button_pressed = 2131165197;
	/**
	 * Values jump here from 2131165197 to 2131165201, so no constant in this class holds
	 * 2131165198 to 2131165200; smaller gaps like this recur further down.
	 */
	public static final int bg_edittext = 2131165201;
	public static final int bg_edittext_dark = 2131165202;
	public static final int bg_edittext_dark_disabled = 2131165203;
	public static final int bg_edittext_dark_enabled = 2131165204;
	public static final int bg_edittext_disabled = 2131165205;
	public static final int bg_edittext_enabled = 2131165206;
	public static final int bg_footer = 2131165208;
	public static final int bg_footer_dark = 2131165209;
	public static final int bg_header = 2131165210;
	public static final int bg_header_dark = 2131165211;
	public static final int bg_menu_main = 2131165213;
	public static final int bg_menu_main_dark = 2131165214;
	public static final int bg_popup = 2131165215;
	public static final int bg_popup_dark = 2131165216;
	public static final int bg_text_on_photo = 2131165217;
	public static final int bg_text_on_photo_light = 2131165218;
	public static final int bg_toast = 2131165219;
	public static final int bg_video_info = 2131165221;
	public static final int bg_video_info_dark = 2131165222;
	/**
	 * The longest jump in this class is here, from 2131165222 to 2131165238, which leaves fifteen
	 * values unused.
	 */
	public static final int ic_advertising = 2131165238;
	public static final int ic_back = 2131165239;
	public static final int ic_cancel = 2131165243;
	public static final int ic_checkbox_checked = 2131165244;
	public static final int ic_checkbox_uncheck = 2131165245;
	public static final int ic_color = 2131165246;
	public static final int ic_done = 2131165247;
	public static final int ic_email = 2131165249;
	public static final int ic_expand = 2131165250;
	public static final int ic_folder = 2131165256;
	public static final int ic_home = 2131165257;
	public static final int ic_info = 2131165258;
	public static final int ic_l_pause = 2131165259;
	public static final int ic_l_play = 2131165260;
	public static final int ic_l_redo = 2131165261;
	public static final int ic_l_undo = 2131165263;
	public static final int ic_menu = 2131165266;
	public static final int ic_moon = 2131165267;
	public static final int ic_more = 2131165268;
	public static final int ic_next = 2131165269;
	public static final int ic_null = 2131165270;
	public static final int ic_play = 2131165272;
	public static final int ic_plus = 2131165276;
	public static final int ic_refresh = 2131165277;
	public static final int ic_right_arrow = 2131165279;
	public static final int ic_share = 2131165283;
	public static final int ic_show = 2131165284;
	public static final int ic_sort = 2131165285;
	public static final int ic_spinner = 2131165286;
	public static final int ic_star = 2131165287;
	public static final int ic_trash = 2131165290;
	/**
	 * From here to the end of the class the values run without gaps, each one more than the last.
	 */
	public static final int ic_xl_empty = 2131165293;
	public static final int ic_xl_spinner = 2131165294;
	public static final int ic_xxl_clock_gray_padding_20 = 2131165295;
	public static final int ic_xxl_link_broken_gray_padding_20 = 2131165296;
	public static final int ic_zoom_in = 2131165297;
	/**
	 * Name order puts every ic_ name before every icon_ name because '_' sorts before 'o'. That is
	 * why this constant follows ic_zoom_in and takes the next value, 2131165298.
	 */
	public static final int icon_audio = 2131165298;
	public static final int icon_file = 2131165299;
	public static final int icon_folder = 2131165300;
	public static final int icon_folder_no_file = 2131165301;
	public static final int icon_image = 2131165302;
	public static final int icon_video = 2131165303;
	public static final int list_selector = 2131165304;
	public static final int list_selector_dark = 2131165305;
	public static final int list_selector_dark_normal = 2131165306;
	public static final int list_selector_dark_selected = 2131165307;
	public static final int list_selector_normal = 2131165308;
	public static final int list_selector_selected = 2131165309;
	public static final int no_thumbnail_audio = 2131165310;
	public static final int no_thumbnail_video = 2131165311;
	public static final int notification_action_background = 2131165312;
	public static final int notification_bg = 2131165313;
	public static final int notification_bg_low = 2131165314;
	public static final int notification_bg_low_normal = 2131165315;
	public static final int notification_bg_low_pressed = 2131165316;
	public static final int notification_bg_normal = 2131165317;
	public static final int notification_bg_normal_pressed = 2131165318;
	public static final int notification_icon_background = 2131165319;
	public static final int notification_template_icon_bg = 2131165320;
	public static final int notification_template_icon_low_bg = 2131165321;
	public static final int notification_tile_bg = 2131165322;
	public static final int notify_panel_notification_icon_bg = 2131165323;
	public static final int one_pixel = 2131165324;
	public static final int shadow_bottom = 2131165325;
	public static final int shadow_top = 2131165326;
	public static final int shadow_top_left = 2131165327;
	/**
	 * This is the highest value in this class, so a name sorting after it would need a value above
	 * 2131165328 to keep the order rising.
	 */
	public static final int shadow_top_right = 2131165328;
}
