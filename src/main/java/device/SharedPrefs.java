/*
 * Reads and writes one string at a time in a private preferences file chosen by name;
 * DeviceIdProvider uses it to keep its device key.
 */
package device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in a named preferences file.
 */
public class SharedPrefs {
    public static String getString(String prefsName, Context context, String key, String defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putString(String prefsName, Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value is already stored when putString returns.
        editor.commit();
    }
}
