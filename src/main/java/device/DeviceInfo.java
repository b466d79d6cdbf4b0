/*
 * Reads device and app facts from Android, such as version code, model, brand, Android id, OS
 * release and screen size, and builds a persistent device id. getOrCreateDeviceId joins the game
 * code with an advertising id and an Adjust id, each fetched once and cached in the
 * "PreferencesLGamePlatform" preferences, and falls back to a stored random id when the
 * advertising id is unusable. The save methods write with commit, so each value is on disk before
 * the getter returns. After the first successful call for a key, later calls only read
 * preferences.
 */
package device;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import adjust.AdjustIdProvider;
import app.util.UrlUtils;

import java.io.IOException;

public class DeviceInfo {
    /**
     * Returns 0 when the package lookup throws, so 0 also means the version could not be read.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getModel(){
        return Build.MODEL;
    }
    public static String getBrand(){
        return Build.BRAND;
    }
    /**
     * Returns empty text when the id contains sixteen zeros in a row, and also when any call
     * throws, which includes a null id reaching contains.
     */
    public static String getAndroidId(Context context){
        try {
            ContentResolver cr = context.getApplicationContext().getContentResolver();
            String androidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
            if(androidId.contains("0000000000000000")){
                return "";
            }else{
                return androidId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    public static String getDeviceKey(Context context){
        return DeviceIdProvider.getDeviceId(context);
    }
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
    /**
     * Blocks on Google Play services, so call it off the main thread. IOException and
     * GooglePlayServicesNotAvailableException give an empty string.
     * GooglePlayServicesRepairableException is rethrown as a NullPointerException.
     */
    public static String getAdvertisingId(Context context) {
        AdvertisingIdClient.Info adInfo;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
            return "";
        } catch (GooglePlayServicesRepairableException e) {
            throw new NullPointerException();
        }

        return adInfo.getId();
    }
    /**
     * The first call asks Play services and blocks, so it belongs off the main thread; its answer
     * is stored, an empty one as "null". Later calls only read, and a stored "null" comes back as
     * empty text, so a device without an advertising id is asked once, not on every call. If
     * getAdvertisingId throws, nothing is stored and the next call asks again.
     */
    public static String getOrCreateGoogleId(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(
                "PreferencesLGamePlatform", Context.MODE_PRIVATE);
        String uniqueID = prefs.getString("googleId", null);

        if (TextUtils.isEmpty(uniqueID)) {
            LogUtil.logVerbose("LGameSdk", "没有谷歌id，生成谷歌id");
            uniqueID = getAdvertisingId(context);
            LogUtil.logVerbose("LGameSdk", "生成后的谷歌id：" + uniqueID);
            saveGoogleId(context, uniqueID);
        }else{
            LogUtil.logVerbose("LGameSdk", "已有谷歌id:" + uniqueID);
            // A stored "null" marks a missing id
            if(uniqueID.equals("null")){
                uniqueID = "";
                LogUtil.logVerbose("LGameSdk", "谷歌id存的是null，返回：" + uniqueID);
            }
        }
        return uniqueID;
    }

    /**
     * Same caching as the advertising id, with the value from AdjustIdProvider; an empty Adjust id
     * is stored as "null" and later returned as empty text.
     */
    public static String getOrCreateAdjustAdId(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(
                "PreferencesLGamePlatform", Context.MODE_PRIVATE);
        String uniqueID = prefs.getString("adjustAdId", null);

        if (TextUtils.isEmpty(uniqueID)) {
            LogUtil.logVerbose("LGameSdk", "没有adjustId，生成adjustId");
            uniqueID = AdjustIdProvider.getInstance().getAdjustId(context);
            LogUtil.logVerbose("LGameSdk", "生成后的adjustId：" + uniqueID);
            saveAdjustAdId(context, uniqueID);
        }else{
            LogUtil.logVerbose("LGameSdk", "已有adjustId:" + uniqueID);
            if(uniqueID.equals("null")){
                uniqueID = "";
                LogUtil.logVerbose("LGameSdk", "adjustId存的是null，返回：" + uniqueID);
            }
        }
        return uniqueID;
    }

    /**
     * Made once from UrlUtils.randomString(2) followed by the current millisecond count, e.g. "k3"
     * and 1500 give "k31500", and kept while stored, so it stays fixed across launches. It needs
     * no "null" handling because the millisecond part makes it non-empty.
     */
    public static String getOrCreateRandomId(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(
                "PreferencesLGamePlatform", Context.MODE_PRIVATE);
        String uniqueID = prefs.getString("suiji", null);

        if (TextUtils.isEmpty(uniqueID)) {
            LogUtil.logVerbose("LGameSdk", "没有随机数，生成随机数");
            uniqueID = UrlUtils.randomString(2) + System.currentTimeMillis();
            LogUtil.logVerbose("LGameSdk", "生成后的随机数：" + uniqueID);
            saveRandomId(context, uniqueID);
        }else{
            LogUtil.logVerbose("LGameSdk", "已有随机数:" + uniqueID);
        }
        return uniqueID;
    }

    /**
     * Built once and stored under "adId". Later calls return the stored value and ignore gameCode.
     * A null gameCode throws in lowerCase.
     */
    public static String getOrCreateDeviceId(Context context, String gameCode) {
        final SharedPreferences prefs = context.getSharedPreferences(
                "PreferencesLGamePlatform", Context.MODE_PRIVATE);
        String uniqueID = prefs.getString("adId", null);

        if (TextUtils.isEmpty(uniqueID)) {
            LogUtil.logVerbose("LGameSdk", "没有设备id，生成设备id");
            String googleId = getOrCreateGoogleId(context);
            String adjustAdId = getOrCreateAdjustAdId(context);
            // All three ids are fetched before the choice below, so each is created and cached on
            // this first run even when the final id does not use it.
            String randomId = getOrCreateRandomId(context);
            // For example, gameCode "AB", advertising id "g1" and Adjust id "a1" give "ab_g1_a1".
            uniqueID = lowerCase(gameCode) + "_" + googleId + "_" + adjustAdId;
            LogUtil.logVerbose("LGameSdk", "生成的设备id：" + uniqueID);

            // Fall back to the random id when the advertising id is missing or zeroed
            if(TextUtils.isEmpty(googleId) || googleId.contains("00000000") || googleId.contains("0000-00")){
                // For example, advertising id "00000000-0000-0000-0000-000000000000" contains
                // "00000000", so with gameCode "AB" and random id "r1" the result is "ab_r1_r1".
                // Only the advertising id is checked: an empty Adjust id still passes, giving
                // "ab_g1_".
                uniqueID = lowerCase(gameCode) + "_" + randomId + "_" + randomId;
                LogUtil.logVerbose("LGameSdk", "上一步生成的设备id不能用，新的设备id：" + uniqueID);
            }else{
                LogUtil.logVerbose("LGameSdk", "成功使用设备id");
            }
            // Stored without the "null" substitution; the value always contains an underscore, so
            // it is never empty and the next call reads it back instead of rebuilding.
            saveDeviceId(context, uniqueID);
        }else{
            LogUtil.logVerbose("LGameSdk", "已有设备id:" + uniqueID);
        }
        return uniqueID;
    }
    /**
     * toLowerCase() uses the default locale, so the same gameCode can lowercase differently under
     * another locale.
     */
    public static String lowerCase(String srcValue){
        return srcValue.toLowerCase();
    }
    /**
     * An empty id is written as "null" so getOrCreateGoogleId sees a non-empty stored value and
     * does not ask Play services again; commit writes synchronously and its boolean result is
     * ignored.
     */
    public static void saveGoogleId(Context context,String id) {
        SharedPreferences prefs = context.getSharedPreferences(
                "PreferencesLGamePlatform", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("googleId", TextUtils.isEmpty(id) ? "null" : id);
        editor.commit();
    }
    /**
     * Writes deviceId exactly as given; an empty or null value would leave getOrCreateDeviceId
     * building a new id on its next call.
     */
    public static void saveDeviceId(Context context,String deviceId) {
        SharedPreferences prefs = context.getSharedPreferences(
                "PreferencesLGamePlatform", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("adId", deviceId);
        editor.commit();
    }
    /**
     * Same "null" substitution as saveGoogleId, under the key "adjustAdId".
     */
    public static void saveAdjustAdId(Context context,String adjustAdId) {
        SharedPreferences prefs = context.getSharedPreferences(
                "PreferencesLGamePlatform", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("adjustAdId", TextUtils.isEmpty(adjustAdId) ? "null" : adjustAdId);
        editor.commit();
    }
    /**
     * Stored as given under "suiji"; getOrCreateRandomId only makes a new one when this reads back
     * empty.
     */
    public static void saveRandomId(Context context,String randomId) {
        SharedPreferences prefs = context.getSharedPreferences(
                "PreferencesLGamePlatform", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("suiji", randomId);
        editor.commit();
    }
}
