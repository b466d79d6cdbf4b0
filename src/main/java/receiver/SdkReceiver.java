/*
 * Turns the callback extra of a broadcast into the matching pay result on the game's
 * SdkInitListener.
 */
package receiver;

import device.LogUtil;

import listener.SdkInitListener;

import sdk.facade.SdkManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Gets the companion package's pay result: action = this app's package name, extra "callback" =
 * success | failed | cancel.
 */
public class SdkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String callback = intent.getStringExtra("callback");
        LogUtil.logVerbose("LGameSdk", "SdkReceiver callback: " + callback);
        SdkInitListener listener = SdkManager.getInstance().getInitListener();
        // Nothing reaches the game when no listener was set or the extra is missing.
        if (listener == null || callback == null) {
            return;
        }
        // Any other value, such as "done", is logged above but otherwise ignored.
        if (callback.equals("success")) {
            listener.onPaySuccess();
        } else if (callback.equals("failed")) {
            listener.onPayFailed();
        } else if (callback.equals("cancel")) {
            listener.onPayCancel();
        }
    }
}
