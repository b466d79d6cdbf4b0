package device;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceIdProvider {
    /**
     * Made once as a random UUID and kept in the SDK's preferences under "deviceKey".
     */
    public static String getDeviceId(Context context) {
        String deviceKey = SharedPrefs.getString("PreferencesLGamePlatform", context, "deviceKey", null);
        if (TextUtils.isEmpty(deviceKey)) {
            deviceKey = UUID.randomUUID().toString();
            SharedPrefs.putString("PreferencesLGamePlatform", context, "deviceKey", deviceKey);
        }
        return deviceKey;
    }
}
