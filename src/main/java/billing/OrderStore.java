/*
 * Keeps orders in the "PreferencesLGamePlatform" preferences as one JSON object string under
 * "order_info_key", mapping each orderID to that order's JSON text. saveOrderInfo and removeOrder
 * each read the whole string, parse it, change one entry and write the full map back through
 * saveOrderJson, so every change rewrites every stored order.
 */
package billing;

import device.LogUtil;
import device.SharedPrefs;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderStore extends SharedPrefs {
    public static String getOrderInfo(Context context) {
        return SharedPrefs.getString("PreferencesLGamePlatform", context, "order_info_key", "");
    }

    public static void saveOrderJson(Context context, String value) {
        LogUtil.logVerbose("LGameSdk", "存储订单信息 == " + value);
        SharedPrefs.putString("PreferencesLGamePlatform", context, "order_info_key", value);
    }

    /**
     * Stored text that is not a JSON object becomes a RuntimeException from the inner catch. Both
     * branches of the check below end with the same put, so an id already present is replaced:
     * {"A1": old} plus an object with orderID "A1" gives {"A1": new}. The value is the object's
     * text, not a nested object, so readers must parse it again.
     */
    public static void saveOrderInfo(Context context, JSONObject object) {
        LogUtil.logVerbose("LGameSdk", "[billing] setOrderInfo1 == " + getOrderInfo(context));
        try {
            JSONObject orders = null;
            if (!TextUtils.isEmpty(getOrderInfo(context))) {
                try {
                    orders = new JSONObject(getOrderInfo(context));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            } else {
                orders = new JSONObject();
            }

            if (orders.isNull(object.optString("orderID"))) {
                orders.put(object.optString("orderID"), object.toString());
            } else {
                orders.remove(object.optString("orderID"));
                orders.put(object.optString("orderID"), object.toString());
            }
            saveOrderJson(context, orders.toString());
            LogUtil.logVerbose("LGameSdk", "[billing] setOrderInfo2 == " + getOrderInfo(context));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns without writing when nothing is stored; an unknown orderId rewrites the map
     * unchanged, and unparsable stored text throws a RuntimeException.
     */
    public static void removeOrder(Context context, String orderId) {
        LogUtil.logVerbose("LGameSdk", "[billing] 删除订单信息前 == " + getOrderInfo(context));
        if (TextUtils.isEmpty(getOrderInfo(context)))
            return;

        try {
            JSONObject orders = new JSONObject(getOrderInfo(context));
            orders.remove(orderId);
            saveOrderJson(context, orders.toString());
            LogUtil.logVerbose("LGameSdk", "[billing] 删除订单信息后 == " + getOrderInfo(context));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
