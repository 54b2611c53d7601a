/*
 * Declares int constants that run without a gap from 2131099648 (bar_length) to 2131099697
 * (widthMenuLeft), rising by one for each name in the character-code order that String.compareTo
 * gives. All are static final ints set from literals, so they are compile-time constants: they can
 * be switch case labels and are copied into calling code when that code is compiled. The block
 * starts exactly 65536 above the first ColorRes value (2131034112 + 65536 = 2131099648). With 50
 * entries it stays far below the next class's start at 2131165184.
 */
package app.res.ids;

public final class DimenRes {
	public static final int bar_length = 2131099648;

	/**
	 * bar_pointer_halo_radius (2131099649) comes before bar_pointer_radius (2131099650) only
	 * because 'h' sorts before 'r'; the numbers say nothing about the sizes involved.
	 */
	public static final int bar_pointer_halo_radius = 2131099649;

	public static final int bar_pointer_radius = 2131099650;

	public static final int bar_thickness = 2131099651;

	public static final int browser_actions_context_menu_max_width = 2131099652;

	public static final int browser_actions_context_menu_min_padding = 2131099653;

	public static final int color_center_halo_radius = 2131099654;

	public static final int color_center_radius = 2131099655;

	public static final int color_pointer_halo_radius = 2131099656;

	public static final int color_pointer_radius = 2131099657;

	public static final int color_wheel_radius = 2131099658;

	public static final int color_wheel_thickness = 2131099659;

	public static final int compat_button_inset_horizontal_material = 2131099660;

	public static final int compat_button_inset_vertical_material = 2131099661;

	public static final int compat_button_padding_horizontal_material = 2131099662;

	public static final int compat_button_padding_vertical_material = 2131099663;

	public static final int compat_control_corner_material = 2131099664;

	public static final int compat_notification_large_icon_max_height = 2131099665;

	public static final int compat_notification_large_icon_max_width = 2131099666;

	public static final int gifViewScale = 2131099667;

	public static final int marginBig = 2131099668;

	public static final int marginNormal = 2131099669;

	public static final int notification_action_icon_size = 2131099670;

	public static final int notification_action_text_size = 2131099671;

	public static final int notification_big_circle_margin = 2131099672;

	public static final int notification_content_margin_start = 2131099673;

	public static final int notification_large_icon_height = 2131099674;

	public static final int notification_large_icon_width = 2131099675;

	public static final int notification_main_column_padding_top = 2131099676;

	public static final int notification_media_narrow_margin = 2131099677;

	public static final int notification_right_icon_size = 2131099678;

	public static final int notification_right_side_padding_top = 2131099679;

	public static final int notification_small_icon_background_padding = 2131099680;

	public static final int notification_small_icon_size_as_large = 2131099681;

	public static final int notification_subtext_size = 2131099682;

	public static final int notification_top_pad = 2131099683;

	public static final int notification_top_pad_large_text = 2131099684;

	public static final int paddingBig = 2131099685;

	/**
	 * paddingMainMenu (2131099686) sits between paddingBig and paddingNormal because 'M' falls
	 * between 'B' and 'N' in character code.
	 */
	public static final int paddingMainMenu = 2131099686;

	public static final int paddingNormal = 2131099687;

	public static final int radiusNormal = 2131099688;

	public static final int strokeNormal = 2131099689;

	public static final int textSizeLarge = 2131099690;

	/**
	 * textSizeLarge, textSizeLargeX and textSizeLargeXX take 2131099690, 2131099691 and
	 * 2131099692: a name that is a prefix of another sorts first, so each added X moves one step
	 * up.
	 */
	public static final int textSizeLargeX = 2131099691;

	public static final int textSizeLargeXX = 2131099692;

	public static final int textSizeNormal = 2131099693;

	public static final int textSizeSmall = 2131099694;

	public static final int textSizeSmallX = 2131099695;

	public static final int textSizeSmallXX = 2131099696;

	public static final int widthMenuLeft = 2131099697;
}
