package tracker;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

import update.UpdateCallback;

/**
 * Stand-in for the attribution tracker: events are logged under the tag "FbLoginHelper" as
 * "eventToken value {params}"; the one-time authorization is granted to the app that asks.
 */
public class FbLoginHelper {

    public static FbLoginHelper instance;

    public static FbLoginHelper getInstance() {
        if (instance == null) {
            instance = new FbLoginHelper();
        }
        return instance;
    }

    public void logEvent(Context context, String eventToken, double value, Map<String, String> params) {
        Log.i("FbLoginHelper", eventToken + " " + value + " " + new TreeMap<>(params));
    }

    public void login(Context context, UpdateCallback callback) {
        Log.i("FbLoginHelper", "authorization asked by " + context.getPackageName());
        callback.onUpdate("authorized", 0, 0, 0, "", false);
    }
}
