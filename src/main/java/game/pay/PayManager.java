/*
 * Routes payment requests from the game to one GooglePayHelper and relays outcomes back through
 * SdkManager's init listener. One shared instance, built lazily, holds orderMap, which records
 * each placed order under its cpOrderID before the helper receives it.
 */
package game.pay;

import googlepay.GooglePayHelper;

import billing.GooglePayInfo;

import listener.PayResultListener;

import sdk.facade.SdkManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: PayManager
 * @Description: 支付管理类
 */
public class PayManager {

    public static PayManager instance;

    public static byte[] lock = new byte[0];

    public Map<String, HashMap<String, String>> orderMap;

    public PayManager() {
        orderMap = new HashMap<String, HashMap<String, String>>();
    }

    /**
     * Double-checked locking on the lock array creates the instance once, and later calls skip the
     * lock.
     */
    public static PayManager getInstance() {

        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new PayManager();
                }
            }
        }

        return instance;
    }

    public void initActivity(Activity activity) {
        GooglePayHelper.getInstance().init(activity);
    }

    public void startPay(Context context) {
        // Only success, failure and cancel reach the SDK listener, while onInfo and onError
        // results end here with no callback.
        GooglePayHelper.getInstance().startPay(context, new PayResultListener() {

            @Override
            public void onSuccess() {
                SdkManager.getInstance().getInitListener().onPaySuccess();
            }

            @Override
            public void onInfo(GooglePayInfo payInfo) {

            }

            @Override
            public void onFailed(Bundle bundle) {
                SdkManager.getInstance().getInitListener().onPayFailed();
            }

            @Override
            public void onError(int state, String msg) {

            }

            @Override
            public void onCancel() {
                SdkManager.getInstance().getInitListener().onPayCancel();
            }
        });
    }

    public void payWithListener(Context context, GooglePayInfo payInfo) {
        GooglePayHelper.getInstance().payWithListener(context, payInfo);
    }

    public void placeOrder(Activity activity, HashMap<String, String> order) {
        // A second order with the same cpOrderID replaces the earlier entry, and an order with no
        // cpOrderID is stored under a null key.
        orderMap.put(order.get("cpOrderID"), order);
        GooglePayHelper.getInstance().placeOrder(activity, order);
    }
}
