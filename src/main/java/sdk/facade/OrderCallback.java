/*
 * Receives the server reply to the order-initialisation POST sent by PaymentCallback and routes
 * the purchase one of two ways. With payMode 0 the order goes straight to PayManager inside this
 * app. Otherwise an explicit intent launches MainTwoActivity in the target package, with order and
 * account fields as extras. If that launch throws, a PopUpDialog offers two choices: open the
 * server URL through OpenUrlListener, or fall back to PayManager through DismissListener. Both
 * listeners read back through the shared PaymentCallback reference.
 */
package sdk.facade;

import core.SdkCore;

import device.ResourceUtil;
import device.ToastUtil;

import game.pay.PayManager;
import popup.PopUpDialog;

import callback.MainThreadCallback;

import android.content.Intent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理订单回调的类
 */
public class OrderCallback extends MainThreadCallback {

    /**
     * Holds the item, price, role, mode, dialog text and URL chosen earlier. The two dialog
     * listeners also reach SdkManager's context and activity through it.
     */
    public final PaymentCallback paymentCallback; // 外部回调引用

    // 构造方法接收外部实例
    public OrderCallback(PaymentCallback paymentCallback) {
        this.paymentCallback =paymentCallback;
    }

    @Override
    public void onResult(String response) {
        try {
            // A malformed reply, or a missing itemCode or OrderId key, throws JSONException. That
            // skips all routing and only shows the exception message as a toast.
            JSONObject jsonObject = new JSONObject(response);
            String productId = jsonObject.getString("itemCode");
            String cpOrderID = jsonObject.getString("OrderId");

            // These parameters feed both the direct PayManager call and, through DismissListener,
            // the fallback, so the two paths send the same order data.
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("cpOrderID", cpOrderID);
            parameters.put("productId", productId);
            parameters.put("price", paymentCallback.price);
            parameters.put("roleid", paymentCallback.roleId);
            parameters.put("serverCode", SdkCore.getInstance().getServerCode());
            parameters.put("passport", SdkCore.getInstance().getPassport());

            // payMode is 0 when checkPayState got a code other than 1 from the server, and 1 when
            // it got 1.
            if (paymentCallback.payMode == 0) {
                PayManager.getInstance().placeOrder(paymentCallback.sdkManager.activity, parameters);
            } else {
                try {
                    // The class name is built from the package, e.g. target com.x.y gives
                    // com.x.y.MainTwoActivity. startActivity throws when that activity cannot be
                    // started, which leads to the dialog below.
                    Intent intent = paymentCallback.sdkManager.createIntent(paymentCallback.targetPackage, paymentCallback.targetPackage + ".MainTwoActivity");
                    intent.putExtra("cpOrderID", cpOrderID);
                    intent.putExtra("productId", productId);
                    intent.putExtra("packageName", SdkCore.getInstance().getPackageName());
                    intent.putExtra("serverCode", SdkCore.getInstance().getServerCode());
                    intent.putExtra("passport", SdkCore.getInstance().getPassport());
                    intent.putExtra("siteCode", SdkCore.getInstance().getSiteCode());
                    intent.putExtra("gameCode", SdkCore.getInstance().getGameCode());
                    intent.putExtra("price", paymentCallback.price);
                    intent.putExtra("roleId", paymentCallback.roleId);
                    paymentCallback.sdkManager.context.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                    // 创建并配置对话框
                    PopUpDialog.Builder builder = new PopUpDialog.Builder(paymentCallback.sdkManager.context);

                    // message is the dialogContent that checkPayState read from the server. The
                    // title is suppressed.
                    builder.setMessage(paymentCallback.message, 18);
                    builder.setTitle(null, 0);
                    // Button labels come from string resources looked up by name through
                    // ResourceUtil at run time.
                    builder.setPositiveButton(paymentCallback.sdkManager.context.getResources().getString(ResourceUtil.getResourceId(paymentCallback.sdkManager.context, "string", "eidowqewq_nbotoyhkrtkrt_axahszrop_wrdbohjqu")), new OpenUrlListener(this));
                    // DismissListener receives the same parameters built above, so choosing this
                    // button can still complete the purchase in-app.
                    builder.setNegativeButton(paymentCallback.sdkManager.context.getResources().getString(ResourceUtil.getResourceId(paymentCallback.sdkManager.context, "string", "eidowqewq_nbotoyhkrtkrt_ylbkhfsfi_igabowtut")), new DismissListener(this, parameters));
                    builder.create();


                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The toast shows the parser's message, e.g. which key was not found.
            ToastUtil.showToast(paymentCallback.sdkManager.context, e.getMessage());
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Request failures only surface as a toast of the code and message; no order is placed.
        ToastUtil.showToast(paymentCallback.sdkManager.context, "code:" + code + ",msg:" + msg);
    }
}
