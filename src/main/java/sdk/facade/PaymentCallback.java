/*
 * Carries one purchase through the session step. onSuccess receives a session id, and the fields
 * captured at construction are sent together with account values from SdkCore as query parameters
 * to the pay-initialisation URL. The reply goes to a new OrderCallback that shares this instance.
 * Failures at this step only surface as toasts.
 */
package sdk.facade;

import core.SdkCore;

import device.DeviceInfo;
import device.LogUtil;
import device.ToastUtil;

import app.config.UrlConfig;
import app.net.HttpHelper;
import app.util.UrlUtils;

import com.lgame.hwsdk.LySdkApplication;

import java.util.HashMap;
import java.util.Map;

import pay.callback.PayCallback;

/**
 * 支付会话回调，拿到会话ID后请求初始化订单
 */
public class PaymentCallback extends PayCallback {
    private static final String TAG = "DemoSdk";

    // 定义需要传递的字段
    public final String itemCode;
    public final String price;
    public final String currency;
    public final String targetPackage;
    public final String roleId;
    public final String tokenParams;
    /**
     * 0 means in-app PayManager; any other value means the external target package, as handled in
     * OrderCallback.
     */
    public final int payMode;
    public final String message;
    public final String url;
    /**
     * Read only by DismissListener, where 1 suppresses the PayManager fallback.
     */
    public final int status;
    /**
     * Gives OrderCallback and its dialog listeners the context, activity and createIntent they
     * need.
     */
    public final SdkManager sdkManager; // 外部类引用

    // 构造方法
    public PaymentCallback(SdkManager sdkManager,String itemCode, String price, String currency, String targetPackage, String roleId, String tokenParams, int payMode, String message, String url, int status) {
        this.sdkManager =sdkManager;
        this.itemCode = itemCode;
        this.price = price;
        this.currency = currency;
        this.targetPackage = targetPackage;
        this.roleId = roleId;
        this.tokenParams = tokenParams;
        this.payMode = payMode;
        this.message = message;
        this.url = url;
        this.status = status;

    }

    @Override
    public void onSuccess(String sessionId) {
        try {
            Map<String, Object> processedParams = new HashMap<>();

            // The session id travels only in this request; the copy made for logging drops it.
            processedParams.put("SessionID_LP", sessionId);
            processedParams.put("passport", SdkCore.getInstance().getPassport()); // passport
            processedParams.put("itemCode", itemCode);
            processedParams.put("money", price);
            processedParams.put("currency", currency);
            processedParams.put("siteCode", SdkCore.getInstance().getSiteCode()); // SiteCode
            processedParams.put("gameCode", SdkCore.getInstance().getGameCode());

            // 处理 serverCode
            processedParams.put("serverCode", SdkCore.getInstance().getServerCode());
            processedParams.put("packageName", SdkCore.getInstance().getPackageName());
            // packageNameA is the package that will take the payment. It equals this app's own
            // package when checkPayState chose payMode 0.
            processedParams.put("packageNameA", targetPackage);

            // 添加固定参数
            processedParams.put("payTag", "payGpointAndLpoint");
            // Sent as the integer 0, not a string, because the map holds Object values for
            // buildQueryString.
            processedParams.put("payGameLpoint", 0);
            processedParams.put("roleid", roleId);
            processedParams.put("language", LySdkApplication.language);
            processedParams.put("os", "android");
            processedParams.put("tokenParams", tokenParams);

            // The device id is read or created under the game code, using the Activity context
            // stored by init.
            processedParams.put("DeviceID", DeviceInfo.getOrCreateDeviceId(sdkManager.context, SdkCore.getInstance().getGameCode()));

            // 日志中不记录会话ID
            Map<String, Object> loggedParams = new HashMap<>(processedParams);
            loggedParams.remove("SessionID_LP");
            LogUtil.logVerbose(TAG, "goToPay;+" + loggedParams.toString());

            // The POST body is empty, and every field travels in the query string built from
            // processedParams. The reply is handled by an OrderCallback built around this
            // instance.
            HttpHelper.sendPost(UrlConfig.getInstance().initPayUrl + UrlUtils.buildQueryString(processedParams), "", 9, new OrderCallback( this));
        } catch (Exception e) {
            // Any exception while building or sending ends this purchase with a toast of its
            // message.
            ToastUtil.showToast(sdkManager.context, e.getMessage());

        }
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.showToast(sdkManager.context, "code:" + code + ",msg:" + msg);
    }
}
