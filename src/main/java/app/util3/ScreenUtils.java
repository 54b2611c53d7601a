/*
 * Holds stateless static helpers. Three read the display, configuration or window of what they are
 * given. The rest turn a stored preference into a player setting, clamping integer codes into
 * their range so callers never see an out-of-range value. Nothing is cached, so every call reads
 * the current preference.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowManager;

import app.util.AppUtils;

/**
 * Screen size helpers and the player settings, each read from the preference named after it.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        // Pixels of the current configuration, so the value changes with rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Large and extra-large screens count as tablets.
     */
    public static boolean isTablet(Context context) {
        // The mask drops the other screenLayout bits; the size constants rise from small to
        // xlarge, so the comparison works on the masked value.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Seconds skipped by the skip buttons and double taps, 5 to 30.
     */
    public static int getSkipTime(Context context) {
        // Clamped as max(low, min(high, value)): a stored 45 gives 30, a stored 2 gives 5, and a
        // missing key gives the default 10.
        return Math.max(5, Math.min(30, AppUtils.getIntPreference(context, "skipTime", 10)));
    }

    /**
     * Seconds before the player controls hide themselves, 5 to 60.
     */
    public static int getOptionsTime(Context context) {
        // The default 5 is also the lower bound, so a missing key and any smaller value both give
        // 5.
        return Math.max(5, Math.min(60, AppUtils.getIntPreference(context, "optionsTime", 5)));
    }

    /**
     * What happens when a video ends: 1 nothing (show the controls), 2 replay, 3 show the
     * playlist, 4 play the next video, 5 close the player.
     */
    public static int getVideoOver(Context context) {
        return Math.max(1, Math.min(5, AppUtils.getIntPreference(context, "videoOver", 1)));
    }

    /**
     * What a double tap does: 1 skips back or forward by side, 2 toggles fit to screen.
     */
    public static int getDoubleTapEvent(Context context) {
        // Out-of-range codes move to the nearer bound, e.g. 0 becomes 1 and 7 becomes 2.
        return Math.max(1, Math.min(2, AppUtils.getIntPreference(context, "doubleTapEvent", 1)));
    }

    /**
     * Whether a swipe on the video plays the previous or next one.
     */
    public static boolean isSwipeEventEnabled(Context context) {
        return AppUtils.getBooleanPreference(context, "swipeEvent", true);
    }

    /**
     * Whether the back and next buttons are shown.
     */
    public static boolean isSwitchButtonEnabled(Context context) {
        return AppUtils.getBooleanPreference(context, "switchButton", true);
    }
}
