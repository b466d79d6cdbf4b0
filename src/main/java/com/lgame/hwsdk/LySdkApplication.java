package com.lgame.hwsdk;

import app.config.UrlConfig;

import sdk.facebook.FacebookLoginManager;

import android.app.Application;

import java.util.Locale;

/**
 * The app's Application: fills the SDK's URLs and starts Facebook once per process.
 */
public class LySdkApplication extends Application {

    /**
     * The device's language, sent with every request.
     */
    public static String language = Locale.getDefault().getLanguage();

    @Override
    public void onCreate() {
        super.onCreate();
        UrlConfig.getInstance().initUrls();
        FacebookLoginManager.getInstance().init(this);
    }
}
