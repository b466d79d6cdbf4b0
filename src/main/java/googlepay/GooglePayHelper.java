/*
 * Runs a Google Play purchase from an order map and saves the paid purchase as JSON in OrderStore.
 * It then posts the purchase to the pay feedback URL, and only the server's OK consumes the
 * purchase and removes it from the store. startPay keeps the listener that later results go to and
 * posts again whatever the store still holds, so purchases that were paid but not confirmed in an
 * earlier run are delivered again. toJson and fromJson must use the same keys, because a kept
 * order is written by one and read back by the other.
 */
package googlepay;

import billing.GooglePayInfo;
import billing.OrderStore;

import core.SdkCore;

import device.LogUtil;

import listener.PayResultListener;

import app.config.UrlConfig;
import app.net.HttpHelper;
import app.util.UrlUtils;

import callback.MainThreadCallback;

import playbilling.PlayBilling;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google Play purchases: buys an order's product, keeps the paid purchase in OrderStore until the
 * server has confirmed it, then consumes it.
 */
public class GooglePayHelper {
    private static final String TAG = "LGameSdk";

    public static GooglePayHelper instance;

    /**
     * Set by startPay and replaced on each call. The callbacks in placeOrder and payWithListener
     * report to whichever listener is set when they fire, so startPay has to run before
     * placeOrder.
     */
    public Activity activity;
    public PayResultListener listener;

    public static GooglePayHelper getInstance() {
        if (instance == null) {
            synchronized (GooglePayHelper.class) {
                if (instance == null) {
                    instance = new GooglePayHelper();
                }
            }
        }
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the listener and delivers again every paid order that the server has not confirmed.
     */
    public void startPay(Context context, PayResultListener listener) {
        this.listener = listener;
        // The store holds one JSON object whose keys are order ids and whose values are each
        // order's JSON as a string, for example {"LP1":"{\"orderID\":\"LP1\",...}"}; an empty
        // value means nothing is waiting.
        String orders = OrderStore.getOrderInfo(context);
        if (TextUtils.isEmpty(orders)) {
            return;
        }
        try {
            JSONObject kept = new JSONObject(orders);
            Iterator<String> keys = kept.keys();
            while (keys.hasNext()) {
                // Each kept order is rebuilt with fromJson and posted again, the same way as a new
                // purchase.
                payWithListener(context, fromJson(new JSONObject(kept.getString(keys.next()))));
            }
        } catch (JSONException e) {
            // A malformed entry stops the loop: orders reached before it have already been posted,
            // and those after it wait for the next startPay.
            LogUtil.logError(TAG, "[billing] 订单信息解析失败 " + e.getMessage());
        }
    }

    /**
     * The order map must carry productId, cpOrderID, price, roleid, serverCode and passport; a
     * missing key becomes a null field.
     */
    public void placeOrder(final Activity activity, final HashMap<String, String> order) {
        PlayBilling.getInstance().launchPurchase(activity, order.get("productId"), new PlayBilling.PurchaseListener() {
            @Override
            public void onPurchased(PlayBilling.Purchase purchase) {
                GooglePayInfo info = new GooglePayInfo();
                info.setOrderID(order.get("cpOrderID"));
                info.setProductId(order.get("productId"));
                info.setPrice(order.get("price"));
                info.setRoleId(order.get("roleid"));
                info.setServerCode(order.get("serverCode"));
                info.setPassport(order.get("passport"));
                // Site and game codes come from SdkCore at purchase time, not from the order map.
                info.setSiteCode(SdkCore.getInstance().getSiteCode());
                info.setGameCode(SdkCore.getInstance().getGameCode());
                info.setGoogleOrderId(purchase.orderId);
                info.setPurchaseToken(purchase.purchaseToken);
                info.setOriginalJson(purchase.originalJson);
                info.setSignature(purchase.signature);
                info.setLogTime(String.valueOf(System.currentTimeMillis()));
                try {
                    // Saved before the server post, so if the post fails or the app stops, the
                    // paid purchase is still in the store for the next startPay. Saving again
                    // under the same orderID replaces the earlier entry.
                    OrderStore.saveOrderInfo(activity, toJson(info));
                } catch (JSONException e) {
                    LogUtil.logError(TAG, "[billing] 订单信息保存失败 " + e.getMessage());
                }
                // onInfo fires before the server has confirmed anything; onSuccess or onError
                // follows later from payWithListener.
                listener.onInfo(info);
                payWithListener(activity, info);
            }

            @Override
            public void onCancelled() {
                listener.onCancel();
            }

            @Override
            public void onStoreError(int responseCode, String message) {
                // Play's response code and message go to the listener under the keys code and msg.
                Bundle bundle = new Bundle();
                bundle.putInt("code", responseCode);
                bundle.putString("msg", message);
                listener.onFailed(bundle);
            }
        });
    }

    /**
     * Posts the purchase to the server. On its OK the purchase is consumed and forgotten; else it
     * stays kept for the next startPay.
     */
    public void payWithListener(final Context context, final GooglePayInfo info) {
        // Each field of the purchase becomes one query parameter, keyed as in toJson.
        Map<String, Object> requestParams = new HashMap<>();
        try {
            JSONObject purchase = toJson(info);
            Iterator<String> keys = purchase.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                requestParams.put(key, purchase.get(key));
            }
        } catch (JSONException e) {
            LogUtil.logError(TAG, "[billing] 订单信息解析失败 " + e.getMessage());
        }
        // Parameters travel in the query string and the body is empty. 1000 is the reply code
        // taken as success; any other code, or a failed request, goes to onError, as
        // HttpHelperTest shows.
        HttpHelper.sendPost(UrlConfig.getInstance().payFeedbackUrl + UrlUtils.buildQueryString(requestParams), "", 1000, new MainThreadCallback() {
            @Override
            public void onResult(String result) {
                // The purchase is consumed first, which lets the product be bought again, and the
                // kept entry is dropped only after the server has confirmed it.
                PlayBilling.getInstance().consume(info.getPurchaseToken());
                OrderStore.removeOrder(context, info.getOrderID());
                listener.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Nothing is removed here, so the purchase stays kept and is posted again by the
                // next startPay.
                LogUtil.logError(TAG, "[billing] 发货失败 " + errorCode + " " + errorMsg);
                listener.onError(errorCode, errorMsg);
            }
        });
    }

    private static JSONObject toJson(GooglePayInfo info) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("orderID", info.orderID);
        json.put("productId", info.productId);
        json.put("price", info.price);
        json.put("roleId", info.roleId);
        json.put("serverCode", info.serverCode);
        json.put("passport", info.passport);
        json.put("siteCode", info.siteCode);
        json.put("gameCode", info.gameCode);
        json.put("googleOrderId", info.googleOrderId);
        json.put("purchaseToken", info.purchaseToken);
        json.put("originalJson", info.originalJson);
        json.put("signature", info.signature);
        json.put("logTime", info.logTime);
        return json;
    }

    /**
     * optString gives "" for a missing key, so an entry that lacks a field is still rebuilt.
     */
    private static GooglePayInfo fromJson(JSONObject json) {
        GooglePayInfo info = new GooglePayInfo();
        info.setOrderID(json.optString("orderID"));
        info.setProductId(json.optString("productId"));
        info.setPrice(json.optString("price"));
        info.setRoleId(json.optString("roleId"));
        info.setServerCode(json.optString("serverCode"));
        info.setPassport(json.optString("passport"));
        info.setSiteCode(json.optString("siteCode"));
        info.setGameCode(json.optString("gameCode"));
        info.setGoogleOrderId(json.optString("googleOrderId"));
        info.setPurchaseToken(json.optString("purchaseToken"));
        info.setOriginalJson(json.optString("originalJson"));
        info.setSignature(json.optString("signature"));
        info.setLogTime(json.optString("logTime"));
        return info;
    }
}
