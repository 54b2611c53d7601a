/*
 * Holds integer ids for animation resources as compile-time constants. Callers pass them to
 * helpers such as AppUtils.startAnimation, which SettingsMenuClickListener calls with slide_up_in
 * when it opens its colour sheet.
 */
package app.resources;

public final class AnimRes {
    /**
     * As static final ints, these values are inlined into each calling class at compile time, so a
     * changed value only takes effect once those classes are recompiled.
     */
    public static final int alpha = 2130771968;
    public static final int blink = 2130771969;
    public static final int cycle_7 = 2130771970;
    public static final int rotate_spinner = 2130771971;

    public static final int shake = 2130771972;
    public static final int slide_down_in = 2130771973;
    public static final int slide_down_out = 2130771974;
    public static final int slide_left_in = 2130771975;
    public static final int slide_left_out = 2130771976;
    public static final int slide_right_in = 2130771977;
    public static final int slide_right_out = 2130771978;
    public static final int slide_up_in = 2130771979;
    public static final int slide_up_out = 2130771980;
    public static final int zoom_enter = 2130771982;
    public static final int zoom_exit = 2130771983;
}
