/*
 * Holds named int constants as public static final fields, with no methods or state. As
 * compile-time constants, their values are copied into reading classes when those classes compile,
 * so changing one here needs a rebuild of every reader. Values are distinct and rise in name order
 * from 2131361792 to 2131361853, a range above both DrawableIds and ViewIds.
 */
package app.resources;

/**
 * Every field is a plain int, so the compiler cannot tell a constant from this class apart from
 * one in DrawableIds or ViewIds; passing the wrong class's value still compiles.
 */
public final class LayoutIds {
	/**
	 * The first eleven constants run without gaps, from 2131361792 through 2131361802.
	 */
	public static final int action_sheet_child_button = 2131361792;
	public static final int action_sheet_child_color_picker = 2131361793;
	public static final int action_sheet_child_grid = 2131361794;
	public static final int action_sheet_child_input = 2131361795;
	public static final int action_sheet_child_seekbar = 2131361796;
	public static final int action_sheet_child_title = 2131361797;
	public static final int action_sheet_parent_bottom = 2131361798;
	public static final int action_sheet_parent_grid = 2131361799;
	public static final int action_sheet_parent_top = 2131361800;
	public static final int action_sheet_popup = 2131361801;
	public static final int action_sheet_popup_full = 2131361802;
	/**
	 * Values skip 2131361803 and 2131361804 here. Smaller gaps follow, such as 2131361808 before
	 * dialog_confirm_exit.
	 */
	public static final int browser_actions_context_menu_page = 2131361805;
	public static final int browser_actions_context_menu_row = 2131361806;
	public static final int custom_dialog = 2131361807;
	public static final int dialog_confirm_exit = 2131361809;
	public static final int dialog_confirm_save_file = 2131361810;
	public static final int dialog_gridview = 2131361813;
	public static final int dialog_library_slide = 2131361814;
	public static final int dialog_listview = 2131361815;
	public static final int dialog_listview_3_action = 2131361816;
	public static final int dialog_listview_padding_big = 2131361817;
	public static final int dialog_media_browser = 2131361818;
	public static final int dialog_media_player = 2131361819;
	public static final int dialog_photo_browser = 2131361820;
	public static final int dialog_request_permissions = 2131361822;
	public static final int dialog_set_password = 2131361823;
	public static final int dialog_video_picker = 2131361825;
	public static final int dialog_web_browser = 2131361826;
	public static final int item_folder_picker = 2131361829;
	public static final int item_library = 2131361830;
	public static final int item_library_slide = 2131361831;
	public static final int item_menu = 2131361832;
	public static final int item_music = 2131361833;
	/**
	 * From here to the end the values are contiguous, 2131361835 through 2131361853, and
	 * 2131361834 just before is unused.
	 */
	public static final int item_text_photo = 2131361835;
	public static final int item_video = 2131361836;
	public static final int notification_action = 2131361837;
	public static final int notification_action_tombstone = 2131361838;
	public static final int notification_template_custom_big = 2131361839;
	public static final int notification_template_icon_group = 2131361840;
	public static final int notification_template_part_chronometer = 2131361841;
	public static final int notification_template_part_time = 2131361842;
	public static final int photo_picker_dialog = 2131361843;
	public static final int photo_picker_dialog_slide = 2131361844;
	public static final int photo_picker_fragment_folder = 2131361845;
	public static final int photo_picker_fragment_photo = 2131361846;
	public static final int photo_picker_item_folder = 2131361847;
	public static final int photo_picker_item_photo = 2131361848;
	public static final int ui_empty = 2131361849;
	public static final int ui_error = 2131361850;
	public static final int ui_header = 2131361851;
	public static final int ui_header_3_action = 2131361852;
	/**
	 * This is the highest value in this class, so a name sorting after it needs a value above
	 * 2131361853.
	 */
	public static final int ui_toast = 2131361853;
}
