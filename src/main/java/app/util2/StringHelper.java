/*
 * Static helpers: string joins that presize a StringBuilder, an error logger that returns a
 * RemoteException for the caller to throw, a Parcel reader that recycles the parcel after
 * unwrapping a binder, and a map put that null-checks first. The methods are independent and share
 * no state.
 */
package app.util2;

import android.os.Parcel;
import android.os.RemoteException;

import app.util.AppUtils;

import androidx.fragment.app.Fragment;

import media.thumbs.LogUtil;

import c.d.b.a.e.a.i42;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.LinkedHashMap;

public class StringHelper {

    /**
     * Logs first, then returns a bare RemoteException that carries neither the message nor the
     * cause; callers must throw it themselves.
     */
    public static RemoteException logRemoteError(String message, Throwable throwable) {
        LogUtil.logError(message, throwable);
        return new RemoteException();
    }

    public static IObjectWrapper readBinderInterface(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so callers must not touch it afterwards. Its next value
        // must be a strong binder.
        parcel.recycle();
        return wrapper;
    }

    /**
     * capacity only presizes the builder, and a longer result still grows it. Example: joinTwo(8,
     * "id=", 42) returns "id=42".
     */
    public static String joinTwo(int capacity, String first, int second) {
        return new StringBuilder(capacity)
                .append(first).append(second).toString();
    }

    public static String joinStrings(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String joinThree(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity)
                .append(first).append(second).append(third).toString();
    }

    public static String joinFour(int capacity, String first, int second, String third, int fourth) {
        return new StringBuilder(capacity)
                .append(first).append(second).append(third).append(fourth).toString();
    }

    public static String concatWithObject(String prefix, Fragment value, String suffix) {
        // String concatenation renders a null fragment as "null" and otherwise uses its toString.
        return prefix + value + suffix;
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder builderOfFour(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity)
                .append(first).append(second).append(third).append(fourth);
    }

    public static int lengthWithOffset(String value, int offset) {
        // String.valueOf turns null into the text "null", so lengthWithOffset(null, 2) returns 6
        // instead of throwing.
        return String.valueOf(value).length() + offset;
    }

    public static void checkAndPut(String tag, String message, i42 item, String key, LinkedHashMap map, String mapKey, i42 mapValue) {
        // Both checks run before the put, so if either throws, the map is left unchanged. mapKey
        // and mapValue themselves are not checked.
        AppUtils.requireNonNull(tag, message);
        AppUtils.requireNonNull(item, key);
        map.put(mapKey, mapValue);
    }
}
