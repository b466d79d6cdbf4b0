/*
 * Wraps the Facebook SDK for login and app-event logging behind one lazily built shared instance.
 * init and login each create the CallbackManager when it is first needed, and onActivityResult
 * feeds activity results into it, which is how the callback registered in login gets called. Login
 * outcomes go to the caller's listener as a token Bundle or as an error code. logEvent tags each
 * event with values read from SdkCore, then picks purchase, valued or plain logging.
 */
package sdk.facebook;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import com.facebook.appevents.AppEventsLogger;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import device.LogUtil;

import core.SdkCore;

import listener.LoginListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uerwkjgrodsafga.grioewio.htyotwe.hgrehyt.LoginBridge;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;
import java.util.Locale;

public class FacebookLoginManager {

    public static FacebookLoginManager instance;

    public CallbackManager callbackManager;
    public AppEventsLogger eventsLogger;

    /**
     * Double-checked locking on the class object creates the instance once.
     */
    public static FacebookLoginManager getInstance(){

        if (instance == null){

            synchronized (FacebookLoginManager.class) {

                if (instance == null){

                    instance = new FacebookLoginManager();
                }
            }
        }

        return instance;
    }

    /**
     * Login results reach the callback only if the host Activity forwards onActivityResult here.
     * Before init or login, callbackManager is null and results are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (callbackManager != null){

            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The listener must be a LoginBridge.LoginAction.FacebookLoginListener and the context an
     * Activity, because both are cast without checks and a wrong type throws ClassCastException.
     */
    public void login(Context context, final LoginListener listener) throws IOException {

        if (callbackManager == null){

            callbackManager = CallbackManager.Factory.create();
        }

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {


            // Cancel is reported as failure code 20002 and a Facebook error as 20003 with the
            // exception text, so callers tell the two apart by code.
            @Override
            public void onCancel() {

                ((LoginBridge.LoginAction.FacebookLoginListener) listener).onLoginFailed(20002, "cancel");
            }

            @Override
            public void onError(FacebookException e) {

                LogUtil.logVerbose("LGameSDK", "facebook login faild e = " + e.toString());
                ((LoginBridge.LoginAction.FacebookLoginListener) listener).onLoginFailed(20003, e.toString());

            }

            @Override
            public void onSuccess(LoginResult loginResult) {

                // Only the access token string is passed on, under the key token.
                final String token = loginResult.getAccessToken().getToken();

                Bundle bundle = new Bundle();
                bundle.putString("token", token);

                ((LoginBridge.LoginAction.FacebookLoginListener) listener).onLoginSuccess(bundle);

                LogUtil.logVerbose("LGameSDK", "facebook login success");
            }
            
        });

        // Drop a still valid session before starting a new login
        if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()){

            LoginManager.getInstance().logOut();
        }

        LoginManager.getInstance().logInWithReadPermissions((Activity) context, Arrays.asList("public_profile"));
    }

    public void logEvent(Context context, String eventName, double valueToSum, Bundle parameters){

        // Any exception, including one from a null eventName, is caught and discarded, so logging
        // never throws to the caller.
        try {
            if (eventsLogger == null){

                eventsLogger = AppEventsLogger.newLogger(context);
            }

            // Every event carries the game's package and account info
            if (parameters == null){

                // A null Bundle is replaced with a new one, but a supplied Bundle is changed in
                // place, and any values it already held under these five keys are overwritten.
                parameters = new Bundle();

                parameters.putString("packageVersion", String.valueOf(SdkCore.getInstance().getPackageVersion()));
                parameters.putString("packageName", SdkCore.getInstance().getPackageName());
                parameters.putString("siteCode", SdkCore.getInstance().getSiteCode());
                parameters.putString("getGameCode", SdkCore.getInstance().getGameCode());
                parameters.putString("passport", SdkCore.getInstance().getPassport());

            } else {

                parameters.putString("packageVersion", String.valueOf(SdkCore.getInstance().getPackageVersion()));
                parameters.putString("packageName", SdkCore.getInstance().getPackageName());
                parameters.putString("siteCode", SdkCore.getInstance().getSiteCode());
                parameters.putString("getGameCode", SdkCore.getInstance().getGameCode());
                parameters.putString("passport", SdkCore.getInstance().getPassport());
            }

            // The name logPurchase is logged as a purchase of valueToSum in US dollars, so
            // logEvent(ctx, "logPurchase", 4.99, null) records 4.99 USD.
            if (eventName.equals("logPurchase")) {

                eventsLogger.logPurchase(BigDecimal.valueOf(valueToSum), Currency.getInstance(Locale.US), parameters);

                return;
            }

            // A value of exactly 0.0 sends the event with no value to sum, so a valued event with
            // a zero amount cannot be recorded.
            if (valueToSum != 0.0D){

                eventsLogger.logEvent(eventName, valueToSum, parameters);

                return;
            }

            eventsLogger.logEvent(eventName, parameters);
        } catch (Exception e) {
        }
    }

    /**
     * Creating the CallbackManager here lets onActivityResult forward results before login has
     * run, and login reuses this manager rather than making a new one.
     */
    public void init(Context context){

        if (callbackManager == null){

            callbackManager = CallbackManager.Factory.create();
        }

        FacebookSdk.sdkInitialize(context);
    }
}
