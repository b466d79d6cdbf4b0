package core;

import android.content.Context;

/**
 * Remembers in the SDK's preferences that the one-time authorization has been given.
 */
public class PermissionHelper {
    public static boolean isGranted(Context context) {
        return context.getSharedPreferences("PreferencesLGamePlatform", Context.MODE_PRIVATE).getBoolean("permissionGranted", false);
    }

    public static void setGranted(Context context, boolean granted) {
        context.getSharedPreferences("PreferencesLGamePlatform", Context.MODE_PRIVATE).edit().putBoolean("permissionGranted", granted).commit();
    }
}
