/*
 * Thin wrappers that send text to the Android log at error or verbose level, under the given tag.
 */
package device;

import android.util.Log;

public class LogUtil {
    public static void logError(String tag, String info) {
        Log.e(tag, info);
    }
    public static void logVerbose(String tag, String info) {
        Log.v(tag, info);
    }
}
