package com.uerwkjgrodsafga.grioewio.htyotwe.hgrehyt;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import device.LogUtil;

import listener.LoginListener;

import sdk.facade.SdkManager;
import sdk.facebook.FacebookLoginManager;

/**
 * The login page's script bridge.
 */
public class LoginBridge {

    /**
     * What the login page asks of the SDK.
     */
    public interface LoginAction {
        /**
         * Facebook sign-in's answer, which goes back to the page's script.
         */
        interface FacebookLoginListener extends LoginListener {
            void onLoginSuccess(Bundle bundle);

            void onLoginFailed(int code, String msg);
        }
    }

    public final LoginActivity page;

    public LoginBridge(LoginActivity page) {
        this.page = page;
    }

    /**
     * The player logged in: report it, hand the session to the game and close the page.
     */
    @JavascriptInterface
    public void success(final String siteCode, final String passport, final String t, final String ck, final String timestamp) {
        page.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkManager.getInstance().reportAccountInfo(siteCode, passport, t, ck);
                // Game point 2: the login page has logged the player in (1 is the page opened).
                SdkManager.getInstance().reportLoginInfo("2", siteCode, passport, t, ck);
                SdkManager.getInstance().getInitListener().onLoginSuccess(passport, t, ck, timestamp);
                page.finish();
            }
        });
    }

    @JavascriptInterface
    public void failure(final String msg) {
        page.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkManager.getInstance().getInitListener().onLoginFailed(msg);
            }
        });
    }

    @JavascriptInterface
    public void close() {
        page.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkManager.getInstance().getInitListener().onLoginCancel();
                page.finish();
            }
        });
    }

    /**
     * Signs in with Facebook; the token, or the failure, goes back to the page's script.
     */
    @JavascriptInterface
    public void facebook() {
        page.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    FacebookLoginManager.getInstance().login(page, new LoginAction.FacebookLoginListener() {
                        @Override
                        public void onLoginSuccess(Bundle bundle) {
                            page.callScript("facebookLoginSuccess", JSONObject.quote(bundle.getString("token")));
                        }

                        @Override
                        public void onLoginFailed(int code, String msg) {
                            page.callScript("facebookLoginFailed", code + ", " + JSONObject.quote(msg));
                        }
                    });
                } catch (Exception e) {
                    LogUtil.logError("LGameSdk", "facebook login error " + e.getMessage());
                    page.callScript("facebookLoginFailed", 20003 + ", " + JSONObject.quote(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
