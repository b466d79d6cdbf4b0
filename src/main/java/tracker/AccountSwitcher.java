/*
 * Posts the saved session from SdkCore, together with the game and site codes, to the user login
 * URL. A reply with code 1000 changes nothing. A reply with any other code shows the server's
 * message and opens the login page again, while a request that fails is only logged.
 */
package tracker;

import core.SdkCore;

import device.LogUtil;
import device.ToastUtil;

import app.config.UrlConfig;
import app.net.HttpHelper;
import app.util.UrlUtils;

import callback.MainThreadCallback;

import sdk.facade.SdkManager;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server whether the saved login session still holds, and switches account when not.
 */
public class AccountSwitcher {

    public static AccountSwitcher instance;

    public static AccountSwitcher getInstance() {
        if (instance == null) {
            synchronized (AccountSwitcher.class) {
                if (instance == null) {
                    instance = new AccountSwitcher();
                }
            }
        }
        return instance;
    }

    /**
     * Uses whatever session SdkCore holds; before any setLogin, the passport, t and ck sent are
     * empty strings.
     */
    public void checkAccount(final Activity activity) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("passport", SdkCore.getInstance().getPassport());
        requestParams.put("t", SdkCore.getInstance().getT());
        requestParams.put("ck", SdkCore.getInstance().getCk());
        requestParams.put("gameCode", SdkCore.getInstance().getGameCode());
        requestParams.put("siteCode", SdkCore.getInstance().getSiteCode());
        // 1000 is the reply code taken as success; the parameters go in the query string and the
        // body stays empty.
        HttpHelper.sendPost(UrlConfig.getInstance().userLoginUrl + UrlUtils.buildQueryString(requestParams), "", 1000, new MainThreadCallback() {
            @Override
            public void onResult(String result) {
                LogUtil.logVerbose("LGameSdk", "账号校验通过");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Code 0 means the server could not be asked; the session is kept then.
                if (errorCode == 0) {
                    LogUtil.logError("LGameSdk", "账号校验请求失败：" + errorMsg);
                    return;
                }
                // The toast shows the server's msg, and then login is opened again.
                ToastUtil.showToast(activity, errorMsg);
                SdkManager.getInstance().openLogin("yes", false);
            }
        });
    }
}
