/*
 * Holds the SDK's process-wide state in one shared instance that other classes reach through
 * getInstance: device facts and codes set during init, ids used by the login request, and the
 * session from the last successful login. Every String field starts as an empty string rather than
 * null, so a getter called before its setter returns "". setLogin is what stores the session and
 * marks the player logged in.
 */
package core;

import android.content.Context;

/**
 * The SDK's state: what init reads from the device, the game's codes, the login's ids and the
 * saved login session.
 */
public class SdkCore {

    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    public static SdkCore instance;

    public Context appContext;
    public int screenWidth;
    public int screenHeight;
    public String deviceKey = "";
    public String androidId = "";
    public String deviceModel = "";
    public String osVersion = "";
    public int versionCode;
    public String packageName = "";
    public String gameCode = "";
    public String siteCode = "";
    /**
     * Volatile, so a write by the thread that finishes init is seen by isInitDone on any other
     * thread.
     */
    public volatile boolean initialized;
    public String serverCode = "";
    public String onid = "";
    public String googleId = "";
    public String adjustId = "";
    public String random = "";
    public int openFbButton;
    public int excTime;
    public String protoUrl = "";
    public String passport = "";
    public String t = "";
    public String ck = "";
    public boolean loggedIn;

    /**
     * The second check inside the lock makes a thread that waited on the lock find the instance
     * the first thread made, instead of creating a second one.
     */
    public static SdkCore getInstance() {
        if (instance == null) {
            synchronized (SdkCore.class) {
                if (instance == null) {
                    instance = new SdkCore();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the session of a successful login and marks the player logged in.
     */
    public void setLogin(String passport, String t, String ck) {
        // The three parts are kept together because AccountSwitcher sends passport, t and ck back
        // to the server to check whether the session still holds.
        this.passport = passport;
        this.t = t;
        this.ck = ck;
        this.loggedIn = true;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getPassport() {
        return passport;
    }

    public String getT() {
        return t;
    }

    public String getCk() {
        return ck;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Gives the version code as a decimal string: 42 becomes "42", and before setVersionCode it is
     * "0".
     */
    public String getPackageVersion() {
        return String.valueOf(versionCode);
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public String getGameCode() {
        return gameCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isInitDone() {
        return initialized;
    }

    /**
     * Stores into serverCode, which getServerCode returns.
     */
    public void setServerId(String serverCode) {
        this.serverCode = serverCode;
    }

    public String getServerCode() {
        return serverCode;
    }

    /**
     * The device id that openLogin sends as onid.
     */
    public void setDeviceId(String onid) {
        this.onid = onid;
    }

    public String getOnid() {
        return onid;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setAdjustId(String adjustId) {
        this.adjustId = adjustId;
    }

    public String getAdjustId() {
        return adjustId;
    }

    public void setRandomId(String random) {
        this.random = random;
    }

    public String getRandom() {
        return random;
    }

    public void setOpenFbButton(int openFbButton) {
        this.openFbButton = openFbButton;
    }

    public void setExcTime(int excTime) {
        this.excTime = excTime;
    }

    public void setProtoUrl(String protoUrl) {
        this.protoUrl = protoUrl;
    }
}
