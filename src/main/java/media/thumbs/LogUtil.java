/*
 * Writes error messages, with an optional throwable, to Android's error log under tag "b".
 */
package media.thumbs;

import android.util.Log;

public class LogUtil {
    public static void logError(String message) {
        Log.e("b", message);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e("b", message, throwable);
    }
}
