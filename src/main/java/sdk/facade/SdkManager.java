/*
 * Acts as the single entry point the game calls for SDK initialisation, login, account switching,
 * payment, event reporting and web pages. init stores the Activity as the shared context,
 * registers a receiver, fills SdkCore with device data on a worker thread, and fetches a remote
 * switch whose reply, through handleIsBData, decides when the init listener hears success or
 * failure. Login, pay and support flows build query strings from SdkCore values and open
 * LoginActivity, PayActivity or WebActivity with the URL in a bundle. Purchases by item code run
 * goToPayItem, checkPayState, postPayTask and then PaymentCallback. Pay results arriving as VIEW
 * intents reach the listener through onCreate and handleNewIntent.
 */
package sdk.facade;

import receiver.SdkReceiver;

import listener.SdkInitListener;

import core.PermissionHelper;
import core.SdkCore;

import tracker.AccountSwitcher;
import tracker.FbLoginHelper;

import update.UpdateCallback;

import dispatch.PaymentDispatcher;

import device.DeviceInfo;
import device.LogUtil;
import device.ResourceUtil;
import device.ToastUtil;

import app.config.UrlConfig;
import app.net.HttpHelper;
import app.util.UrlUtils;

import callback.MainThreadCallback;

import exit.ExitDialog;
import game.pay.PayManager;
import popup.PopUpDialog;
import sdk.facebook.FacebookLoginManager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;

import com.lgame.hwsdk.LySdkApplication;
import com.uerwkjgrodsafga.grioewio.htyotwe.hgrehyt.LoginActivity;
import com.uerwkjgrodsafga.grioewio.htyotwe.hgrehyt.PayActivity;
import com.uerwkjgrodsafga.grioewio.htyotwe.hgrehyt.WebActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 核心管理类（登录、支付、事件上报、WebView 跳转等）
 * 单例模式实现，负责统筹 SDK 所有核心业务流程
 */
public class SdkManager {
    private static final String TAG = "DemoSdk";
    // 单例实例
    public static SdkManager instance;
    // 上下文对象（初始化时传入的 Activity）
    public Context context;
    // SDK 初始化监听器
    public SdkInitListener initListener;
    // SDK 广播接收器
    public SdkReceiver receiver;

    /**
     * Set by login and switchAccount, not by init. reportEvent and the PayManager calls in
     * OrderCallback and DismissListener read it, so it stays null until the game calls one of
     * those two methods.
     */
    public Activity activity;

    /**
     * 获取 SdkManager 单例实例（双重检查锁定实现）
     * @return SdkManager 实例
     */
    public static SdkManager getInstance() {
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner one stops a thread that waited on the lock from creating a second instance.
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * 显示退出确认对话框
     *
     * @param activity 当前所在的 Activity，用于弹出对话框
     */
    public void showExit(Activity activity) {
        ExitDialog.showExitDialog(activity, initListener);
    }

    /**
     * 上报游戏事件（如角色创建、升级、登录等）到统计平台
     * 会根据 isReg 类型上报对应事件
     *
     * @param map 上报参数集合，需包含以下键值：
     *            <ul>
     *            <li>"isReg": 必填，事件类型标识（"0"=升级，"1"=创角，"2"=新手，"3"=登录，"4"=其他）</li>
     *            <li>"roleId": 选填，角色唯一ID</li>
     *            <li>"serverCode": 选填，服务器编码（未带"ldhkrkr"前缀时自动补充）</li>
     *            <li>"roleLevel": 选填，角色等级</li>
     *            <li>"price": 选填，订单金额</li>
     *            <li>"event": 选isReg=4时生效，自定义事件名（如"ip_firstpay"将被映射）</li>
     *            </ul>
     */

    public void reportEvent(HashMap<String, String> map) {

        // isReg must be present, because the comparisons below call equals on it; a missing key
        // throws NullPointerException before any event is sent.
        String isReg = map.get("isReg");
        Map<String, String> requestParams = new HashMap<>();
        if (map.containsKey("roleId")) {
            // Sent under roleId here, whereas openCustomerService and goToPay send the role as
            // roleid.
            requestParams.put("roleId", map.get("roleId"));
        }
        // Starts empty so a missing serverCode still gets the prefix. No key yields ldhkrkr alone,
        // 12 becomes ldhkrkr12, and ldhkrkr12 is left as is.
        String serverCode = "";

        if (map.containsKey("serverCode")) {
            serverCode = map.get("serverCode");
        }

        if (!serverCode.contains("ldhkrkr")) {
            LogUtil.logVerbose(TAG, "游戏方传过来的serverCode：" + serverCode);
            serverCode = "ldhkrkr" + serverCode;
            LogUtil.logVerbose(TAG, "处理后的serverCode：" + serverCode);
        }
        requestParams.put("serverCode", serverCode);
        requestParams.put("passport", SdkCore.getInstance().getPassport());

        // Only keys present in the map are copied, so an absent roleLevel or price is left out
        // rather than sent empty.
        if (map.containsKey("roleLevel")) {
            requestParams.put("roleLevel", map.get("roleLevel"));
        }
        if (map.containsKey("price")) {
            requestParams.put("price", map.get("price"));
        }
        // The checks are separate ifs, but isReg holds one value, so at most one branch runs; any
        // value other than 0 to 4 sends nothing.
        if (isReg.equals("0")) {
            LogUtil.logVerbose(TAG, "升级上报：" + map.toString());
            Bundle bundle = new Bundle();
            // LEVEL is null in the bundle when the game sent no roleLevel.
            bundle.putString("LEVEL", requestParams.get("roleLevel"));
            FacebookLoginManager.getInstance().logEvent(getInstance().context, "fb_mobile_level_achieved", 0.0, bundle);
            FbLoginHelper.getInstance().logEvent(context, "jb3s9x", 0.0, requestParams);
        }
        if (isReg.equals("1")) {
            LogUtil.logVerbose(TAG, "创角上报：" + map.toString());
            FacebookLoginManager.getInstance().logEvent(getInstance().context, "fb_mobile_achievement_unlocked", 0.0, null);
            FbLoginHelper.getInstance().logEvent(context, "ixc022", 0.0, requestParams);
        }

        if (isReg.equals("2")) {
            LogUtil.logVerbose(TAG, "新手上报：" + map.toString());
            FacebookLoginManager.getInstance().logEvent(getInstance().context, "fb_mobile_tutorial_completion", 0.0, null);
            FbLoginHelper.getInstance().logEvent(context, "q15m3t", 0.0, requestParams);
        }

        // Role login records the prefixed serverCode in SdkCore as the server id, then starts
        // PayManager and schedules an account check.
        if (isReg.equals("3")) {
            LogUtil.logVerbose(TAG, "角色登录上报：" + map.toString());
            SdkCore.getInstance().setServerId(serverCode);
            Bundle bundle = new Bundle();
            bundle.putString("ORDER_ID", requestParams.get("roleId"));
            FacebookLoginManager.getInstance().logEvent(getInstance().context, "StartTrial", 0.0, bundle);
            FbLoginHelper.getInstance().logEvent(context, "3npthx", 0.0, requestParams);
            // startPay gets the init context, while initActivity gets the field set by login or
            // switchAccount; onResume makes the same pair of calls.
            PayManager.getInstance().startPay(context);
            PayManager.getInstance().initActivity(getInstance().activity);
            // 延迟3秒执行
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    AccountSwitcher.getInstance().checkAccount(activity);
                }
            }, 3000);
        }

        if (isReg.equals("4")) {
            LogUtil.logVerbose(TAG, "其他上报：" + map.toString());
            // Type 4 sends nothing unless an event key is present.
            if (map.containsKey("event")) {
                LogUtil.logVerbose(TAG, "有event值的上报：" + requestParams.toString());
                String eventName = map.get("event");
                // Each rename is a separate if, and no replacement equals a later source name, so
                // at most one applies. For example, ip_firstpay is sent as f44qqi, while a name
                // not listed, such as ip_2retention, is sent unchanged.
                if (eventName.equals("ip_firstpay")) {
                    eventName = "f44qqi";
                    LogUtil.logVerbose(TAG, "event值改为：" + eventName);
                }
                if (eventName.equals("ip_1retention")) {
                    eventName = "qia7d1";
                    LogUtil.logVerbose(TAG, "event值改为：" + eventName);
                }
                if (eventName.equals("ip_3retention")) {
                    eventName = "9rnxb4";
                    LogUtil.logVerbose(TAG, "event值改为：" + eventName);
                }
                if (eventName.equals("ip_7retention")) {
                    eventName = "3wwcvt";
                    LogUtil.logVerbose(TAG, "event值改为：" + eventName);
                }
                if (eventName.equals("ip_15retention")) {
                    eventName = "apgzug";
                    LogUtil.logVerbose(TAG, "event值改为：" + eventName);
                }
                if (eventName.equals("ip_30retention")) {
                    eventName = "ldiqgz";
                    LogUtil.logVerbose(TAG, "event值改为：" + eventName);
                }

                if (eventName.equals("ip_8min")) {
                    eventName = "vae1ql";
                    LogUtil.logVerbose(TAG, "event值改为：" + eventName);
                }
                if (eventName.equals("ip_10min")) {
                    eventName = "n4si6d";
                    LogUtil.logVerbose(TAG, "event值改为：" + eventName);
                }

                if (eventName.equals("ip_20min")) {
                    eventName = "yuzu8w";
                    LogUtil.logVerbose(TAG, "event值改为：" + eventName);
                }
                if (eventName.equals("ip_30min")) {
                    eventName = "r6ifwn";
                    LogUtil.logVerbose(TAG, "event值改为：" + eventName);
                }

                if (eventName.equals("ip_5min")) {
                    eventName = "4p1klv";
                    LogUtil.logVerbose(TAG, "event值改为：" + eventName);
                }
                if (eventName.equals("ip_60min")) {
                    eventName = "jgbam3";
                    LogUtil.logVerbose(TAG, "event值改为：" + eventName);
                }
                if (eventName.equals("ip_120min")) {
                    eventName = "2y9113";
                    LogUtil.logVerbose(TAG, "event值改为：" + eventName);
                }

                if (eventName.equals("ip_cdn0")) {
                    eventName = "kmcy92";
                    LogUtil.logVerbose(TAG, "event值改为：" + eventName);
                }

                if (eventName.equals("ip_cdn100")) {
                    eventName = "ssgmay";
                    LogUtil.logVerbose(TAG, "event值改为：" + eventName);
                }
                // Every type-4 event name is sent with the same requestParams built above.
                FbLoginHelper.getInstance().logEvent(context, eventName, 0.0, requestParams);
            }
        }
    }


    /**
     * 打开客诉界面（WebView 方式展示）
     *
     * @param activity 上下文 Activity，用于启动跳转
     * @param map      参数集合，包含以下键值：
     *                 <ul>
     *                 <li>"serverCode": 选填，服务器编码（自动补前缀"ldhkrkr"）</li>
     *                 <li>"roleId": 选填，角色唯一ID</li>
     *                 </ul>
     */
    public void openCustomerService(Activity activity, HashMap<String, String> map) {
        LogUtil.logVerbose(TAG, "调用客诉链接");
        // Uses the same prefix rule as reportEvent, so an absent serverCode becomes ldhkrkr alone.
        String serverCode = "";

        if (map.containsKey("serverCode")) {
            serverCode = map.get("serverCode");
        }
        if (!serverCode.contains("ldhkrkr")) {
            LogUtil.logVerbose(TAG, "游戏方传过来的serverCode：" + serverCode);
            serverCode = "ldhkrkr" + serverCode;
            LogUtil.logVerbose(TAG, "处理后的serverCode：" + serverCode);
        }

        // Defaults to empty, so the map holds an empty string rather than null when roleId is
        // absent.
        String roleid = "";

        if (map.containsKey("roleId")) {
            roleid = map.get("roleId");
        }
        // 构建跳转链接
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("gameCode", SdkCore.getInstance().getGameCode()); // 游戏Code
        requestParams.put("serverCode", serverCode); // 服务器
        requestParams.put("passport", SdkCore.getInstance().getPassport()); // passport
        requestParams.put("roleid", roleid); // roleid
        requestParams.put("packageName", SdkCore.getInstance().getPackageName());
        requestParams.put("os", "android");
        requestParams.put("language", LySdkApplication.language);
        // Brand and model are joined with one space, the same form init stores as the device
        // model.
        String deviceInformation = DeviceInfo.getBrand() + " " + DeviceInfo.getModel();
        requestParams.put("device_information", deviceInformation);
        String deviceVersion = DeviceInfo.getOsVersion();
        requestParams.put("device_version", deviceVersion);

        String queryString = UrlUtils.buildQueryString(requestParams);


        // 构建完整的URL
        String customerServiceUrl = UrlConfig.getInstance().activeCustomerServiceUrl + queryString;
        LogUtil.logVerbose(TAG, "goOpenCs:" + customerServiceUrl);
        Intent intent = new Intent(activity, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", customerServiceUrl);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    // 在onNewIntent中检查支付结果
    public void handleNewIntent(Intent intent) {
        LogUtil.logVerbose(TAG,"进入onNewIntent");
        try {

            // Only a VIEW intent whose data carries a callback query parameter of success, failed
            // or cancel reaches the listener. For example, ?callback=cancel calls onPayCancel, and
            // any other value does nothing.
            String action = intent.getAction();
            LogUtil.logVerbose(TAG,"onNewIntentLy"+action);
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri data = intent.getData();
                if (data != null) {
                    // 从URL参数中获取支付结果
                    String callback = data.getQueryParameter("callback");
                    LogUtil.logVerbose(TAG,"callback"+callback);
                    if (!TextUtils.isEmpty(callback)) {
                        if(callback.equals("success")){
                            // 支付成功回调
                            LogUtil.logVerbose(TAG,"支付成功回调");
                            // The listener is null until init has run, so results arriving earlier
                            // are dropped.
                            if(getInstance().getInitListener()!=null){
                                getInstance().getInitListener().onPaySuccess();
                            }
                        }
                        if(callback.equals("failed")){
                            // 支付失败回调
                            LogUtil.logVerbose(TAG,"支付失败回调");
                            if(getInstance().getInitListener()!=null){
                                getInstance().getInitListener().onPayFailed();
                            }
                        }
                        if(callback.equals("cancel")){
                            // 支付取消回调
                            LogUtil.logVerbose(TAG,"支付取消回调");
                            if(getInstance().getInitListener()!=null){
                                getInstance().getInitListener().onPayCancel();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

    }
    /**
     * 上报游戏登录信息
     *
     * @param gamePoint      自定义游戏点数/进度标识
     * @param sitecodeLogin  SiteCode 参数
     * @param passportLogin  Passport 参数
     * @param tLogin         T 参数（Token）
     * @param ckLogin        CK 参数
     */

    public void reportLoginInfo(String gamePoint, String sitecodeLogin, String passportLogin, String tLogin, String ckLogin) {
        // Sends the login fields plus SdkCore's onid as event 5p8klh, the same event name
        // reportGamePoint uses. Exceptions are swallowed so the caller is not interrupted.
        try {
            HashMap<String, String> requestParams = new HashMap<>();
            requestParams.put("gamePoint", gamePoint);
            requestParams.put("sitecodeLogin", sitecodeLogin);
            requestParams.put("passportLogin", passportLogin);
            requestParams.put("tLogin", tLogin);
            requestParams.put("ckLogin", ckLogin);
            requestParams.put("onid", SdkCore.getInstance().getOnid());
            FbLoginHelper.getInstance().logEvent(context, "5p8klh", 0.0, requestParams);
        } catch (Exception e) {

        }
    }

    // 定义一个方法来处理支付请求任务
    public final void postPayTask(String productId, String money, String currency, String roleId, String param, String targetPackage, int payMode, String msg, String url, int status) {
        // The PaymentCallback constructor takes targetPackage before roleId and tokenParams, so
        // the arguments are reordered here; param becomes tokenParams.
        PaymentDispatcher.getInstance().dispatch(new PaymentCallback(this, productId, money, currency, targetPackage, roleId, param, payMode, msg, url, status));
    }

    /**
     * 打开登录页面
     *
     * @param isSwitch 是否为切换账号场景，"yes" 表示是，"no" 表示否
     * @param isBind   是否为账号绑定场景，true 表示是，false 表示否
     */
    public final void openLogin(String isSwitch, boolean isBind) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("isIPGame", "y");
        requestParams.put("gameCode", SdkCore.getInstance().getGameCode());
        requestParams.put("language", LySdkApplication.language);
        // onid here is the device id read or created under the game code, whereas the event
        // reports read onid from SdkCore.
        requestParams.put("onid", DeviceInfo.getOrCreateDeviceId(context, SdkCore.getInstance().getGameCode()));
        requestParams.put("os", "android");
        requestParams.put("packageName", SdkCore.getInstance().getPackageName());
        requestParams.put("packageVersion", SdkCore.getInstance().getPackageVersion());
        requestParams.put("siteCode", SdkCore.getInstance().getSiteCode());
        // login and openAccountManage pass no, and switchAccount passes yes.
        requestParams.put("isSwitch", isSwitch);
        // isBind is added only when true, so otherwise the key is absent rather than set to
        // another value.
        if (isBind) {
            requestParams.put("isBind", "y");
        }
        requestParams.put("googleId", SdkCore.getInstance().getGoogleId());
        requestParams.put("adjustId", SdkCore.getInstance().getAdjustId());
        // googleId, adjustId and random are the values login stores on its worker thread before it
        // calls this method.
        requestParams.put("random", SdkCore.getInstance().getRandom());

        // 构建查询字符串
        String queryString = UrlUtils.buildQueryString(requestParams);
        String url = UrlConfig.getInstance().getLoginPageUrl() + queryString;

        LogUtil.logVerbose(TAG, "登录url：" + url);

        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        // Started from the init Activity without FLAG_ACTIVITY_NEW_TASK, so init must have run; a
        // null context throws here.
        context.startActivity(intent);

    }

    /**
     * 上报账号相关信息
     *
     * @param sitecodeLogin 登录用 SiteCode
     * @param passportLogin 登录用 Passport
     * @param tLogin        登录用 T
     * @param ckLogin       登录用 CK
     */
    public void reportAccountInfo(String sitecodeLogin, String passportLogin, String tLogin, String ckLogin) {

        // Works like reportLoginInfo without gamePoint, under event ed4kz1; failures are
        // swallowed.
        try {
            HashMap<String, String> requestParams = new HashMap<>();
            requestParams.put("sitecodeLogin", sitecodeLogin);
            requestParams.put("passportLogin", passportLogin);
            requestParams.put("tLogin", tLogin);
            requestParams.put("ckLogin", ckLogin);
            requestParams.put("onid", SdkCore.getInstance().getOnid());
            FbLoginHelper.getInstance().logEvent(context, "ed4kz1", 0.0, requestParams);
        } catch (Exception e) {

        }
    }

    /**
     * SDK 初始化入口
     * 保存上下文和监听器，注册广播接收器，在子线程中收集设备信息并拉取 SDK 开关配置，
     * 未授权时调用 FbLoginHelper 登录，最后上报初始化事件。
     *
     * @param activity     当前 Activity
     * @param gameCode     游戏唯一标识码
     * @param siteCode     站点编码
     * @param initListener 初始化监听器，用于回调初始化结果
     */
    public void init(Activity activity, String gameCode, String siteCode, SdkInitListener initListener) {
        LogUtil.logVerbose(TAG, "进入初始化");
        // testMode only adds a warning toast; the flow below is the same in both modes.
        if (UrlConfig.testMode) {
            ToastUtil.showToast(activity, "当前是测试环境 ，只对测试人员使用");
        }

        // 存储上下文和初始化回调监听器
        this.context = activity;
        this.initListener = initListener;


        // 注册广播接收器，action 为应用包名
        if (receiver == null) {
            receiver = new SdkReceiver();
            // The filter's action is the app's own package name, so the receiver gets broadcasts
            // sent with that action string.
            IntentFilter filter = new IntentFilter(context.getPackageName());
            // From API 34, a receiver registered at run time must declare whether it is exported,
            // so the flag is passed there; older versions use the two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }

        }

        // 启动子线程初始化核心信息与配置
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 获取设备及系统相关信息
                Display display = DeviceInfo.getWindowManager(SdkManager.this.context).getDefaultDisplay();

                SdkCore.getInstance().setAppContext(SdkManager.this.context.getApplicationContext());
                SdkCore.getInstance().setScreenWidth(display.getWidth());
                SdkCore.getInstance().setScreenHeight(display.getHeight());
                SdkCore.getInstance().setDeviceKey(DeviceInfo.getDeviceKey(SdkManager.this.context));
                SdkCore.getInstance().setAndroidId(DeviceInfo.getAndroidId(SdkManager.this.context));
                SdkCore.getInstance().setDeviceModel(DeviceInfo.getBrand() + " " + DeviceInfo.getModel());
                SdkCore.getInstance().setOsVersion(DeviceInfo.getOsVersion());
                SdkCore.getInstance().setVersionCode(DeviceInfo.getVersionCode(SdkManager.this.context));
                SdkCore.getInstance().setPackageName(SdkManager.this.context.getPackageName());
                // gameCode and siteCode must be stored before the request below, which reads them
                // back from SdkCore.
                SdkCore.getInstance().setGameCode(gameCode);
                SdkCore.getInstance().setSiteCode(siteCode);
                // 发起 SDK 开关配置拉取请求
                try {
                    Map<String, Object> requestParams = new HashMap<>();
                    requestParams.put("gameCode", SdkCore.getInstance().getGameCode());
                    requestParams.put("siteCode", SdkCore.getInstance().getSiteCode());
                    requestParams.put("packageName", SdkCore.getInstance().getPackageName());
                    requestParams.put("packageVersion", SdkCore.getInstance().getPackageVersion());
                    requestParams.put("os", "android");
                    requestParams.put("language", LySdkApplication.language);

                    // The reply arrives through MainThreadCallback, and onResult hands it to
                    // handleIsBData, which decides when the init listener is told.
                    HttpHelper.sendGet(UrlConfig.getInstance().switchSdkUrl, UrlUtils.buildQueryString(requestParams), 1000, new MainThreadCallback() {
                        @Override
                        public void onResult(String response) {
                            try {
                                // 使用JSONObject解析JSON字符串
                                JSONObject jsonObject = new JSONObject(response);

                                // optInt and optString return 0 and an empty string for missing
                                // keys, so a partial reply still stores defaults; only an
                                // unparsable reply skips all three.
                                SdkCore.getInstance().setOpenFbButton(jsonObject.optInt("openFBButton"));
                                SdkCore.getInstance().setExcTime(jsonObject.optInt("excTime"));
                                SdkCore.getInstance().setProtoUrl(jsonObject.optString("protoUrl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Runs even when parsing above failed. handleIsBData then hits its own
                            // JSONException and reports the result of isInitDone.
                            handleIsBData(response);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            System.out.println(msg);
                            if (SdkCore.getInstance().isInitDone()) {
                                initListener.onInitSuccess();
                                LogUtil.logVerbose(TAG, "初始化完成");
                            } else {
                                initListener.onInitFailed();
                                LogUtil.logVerbose(TAG, "初始化失败");
                            }
                        }
                    });
                } catch (Exception e) {
                    initListener.onInitFailed();
                    LogUtil.logVerbose(TAG, "初始化失败");
                }
            }
        }).start();

        // 未授权时登录，成功回调后记录为已授权
        if (!PermissionHelper.isGranted(context)) {
            FbLoginHelper.getInstance().login(context, new UpdateCallback() {
                @Override
                public void onUpdate(String updateTip, long totalSize, long currentProgress, long serverVersionCode, String downloadUrl, boolean forceUpdate) {
                    PermissionHelper.setGranted(SdkManager.this.context, true);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });
        }

        // Sends event 4qacza with an empty parameter map on each init call, whether or not the
        // worker has finished.
        HashMap<String, String> requestParams = new HashMap<>();
        FbLoginHelper.getInstance().logEvent(context, "4qacza", 0.0, requestParams);
    }

    /**
     * Applies the same callback parsing as handleNewIntent to the Intent that launched the
     * activity, so a pay result in a launch VIEW intent reaches the listener. Exceptions are
     * ignored.
     */
    public void onCreate(Activity activity) {
        LogUtil.logVerbose(TAG,"进入onCreate");
        try {
            Intent intent = activity.getIntent();
            String action = intent.getAction();
            LogUtil.logVerbose(TAG,"onCreateLy"+action);
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri data = intent.getData();
                if (data != null) {
                    // 从URL参数中获取支付结果
                    String callback = data.getQueryParameter("callback");
                    LogUtil.logVerbose(TAG,"callback"+callback);
                    if (!TextUtils.isEmpty(callback)) {
                        if(callback.equals("success")){
                            // 支付成功回调
                            LogUtil.logVerbose(TAG,"支付成功回调");
                            if(getInstance().getInitListener()!=null){
                                getInstance().getInitListener().onPaySuccess();
                            }
                        }
                        if(callback.equals("failed")){
                            // 支付失败回调
                            LogUtil.logVerbose(TAG,"支付失败回调");
                            if(getInstance().getInitListener()!=null){
                                getInstance().getInitListener().onPayFailed();
                            }
                        }
                        if(callback.equals("cancel")){
                            // 支付取消回调
                            LogUtil.logVerbose(TAG,"支付取消回调");
                            if(getInstance().getInitListener()!=null){
                                getInstance().getInitListener().onPayCancel();
                            }
                        }
                    }
                }
            }
        }catch (Exception e){

        }

    }

    /**
     * Decides whether init completes, using the isBData object in the switch reply. When isB is
     * false, SdkCore is marked initialised and the listener is told at once; when isB is true, a
     * dialog appears first. With isGoTo true, the buttons exit the process or open url, and
     * neither finishes init. With isGoTo false, the positive button finishes init and the negative
     * one opens url.
     */
    public final void handleIsBData(String response) {
        // 切换模式
        try {
            JSONObject responseData = new JSONObject(response);
            // getJSONObject throws when isBData is missing, and the catch below then reports the
            // result of isInitDone without calling setInitialized.
            JSONObject isBData = responseData.getJSONObject("isBData");

            if(isBData.optBoolean("isB")){
                if(isBData.optBoolean("isGoTo")){

                    // 弹窗提示
                    String content = isBData.optString("content");
                    String buttonA = isBData.optString("buttonA");
                    String buttonB = isBData.optString("buttonB");
                    String url = isBData.optString("url");
                    PopUpDialog.Builder builder = new PopUpDialog.Builder(context);
                    builder.setMessage(content,  18);
                    builder.setTitle(null,0);
                    builder.setPositiveButton(buttonB, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Ends the whole process immediately instead of finishing the
                            // activity.
                            System.exit(0);
                        }
                    });
                    builder.setNegativeButton(buttonA, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            // Opens the server URL through whatever app resolves ACTION_VIEW,
                            // leaving init unfinished.
                            context.startActivity(intent);
                        }
                    });
                    builder.create();
                }else{
                    // 弹窗提示
                    String content = isBData.optString("content");
                    String buttonA = isBData.optString("buttonA");
                    String buttonB = isBData.optString("buttonB");
                    String url = isBData.optString("url");
                    PopUpDialog.Builder builder = new PopUpDialog.Builder(context);
                    builder.setMessage(content,  18);
                    builder.setTitle(null,0);
                    builder.setPositiveButton(buttonB, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // In the isGoTo-false case, only this button completes init; the
                            // negative button leaves the listener waiting.
                            SdkCore.getInstance().setInitialized(true);
                            if (SdkCore.getInstance().isInitDone()) {
                                initListener.onInitSuccess();
                                LogUtil.logVerbose(TAG, "初始化完成");
                            } else {
                                initListener.onInitFailed();
                                LogUtil.logVerbose(TAG, "初始化失败");
                            }
                        }
                    });
                    builder.setNegativeButton(buttonA, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            context.startActivity(intent);
                        }
                    });
                    builder.create();
                }
            }else{
                // On this path the app is marked initialised first, and the listener then hears
                // whatever isInitDone reports.
                SdkCore.getInstance().setInitialized(true);
                if (SdkCore.getInstance().isInitDone()) {
                    initListener.onInitSuccess();
                    LogUtil.logVerbose(TAG, "初始化完成");
                } else {
                    initListener.onInitFailed();
                    LogUtil.logVerbose(TAG, "初始化失败");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (SdkCore.getInstance().isInitDone()) {
                initListener.onInitSuccess();
                LogUtil.logVerbose(TAG, "初始化完成");
            } else {
                initListener.onInitFailed();
                LogUtil.logVerbose(TAG, "初始化失败");
            }
        }
    }

    /**
     * 获取SDK初始化状态监听器
     *
     * @return 初始化监听器实例
     */
    public SdkInitListener getInitListener() {
        return initListener;
    }

    /**
     * 保存登录信息（passport = uid，t = token，ck = sign），并标记为已登录
     */
    public void saveLoginInfo(String uid, String token, String sign, String timestamp) {
        LogUtil.logVerbose(TAG, "保存登录信息，timestamp：" + timestamp);
        // timestamp is only logged. goToPay and checkPayState later read these values back from
        // SdkCore.
        SdkCore.getInstance().setLogin(uid, token, sign);
    }

    /**
     * 处理退出游戏
     */
    public void onExitGame() {
        LogUtil.logVerbose(TAG, "进入onExitGame");
    }

    /**
     * 处理Activity生命周期 - onActivityResult
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.logVerbose(TAG, "进入onActivityResult");
        FacebookLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 处理Activity生命周期 - onResume
     */
    public void onResume(Activity activity) {
        LogUtil.logVerbose(TAG, "进入onResume");
        // Uses the init context for startPay and passes the resumed Activity to initActivity on
        // each resume.
        PayManager.getInstance().startPay(context);
        PayManager.getInstance().initActivity(activity);
    }

    /**
     * 处理Activity生命周期 - onPause
     */
    public void onPause() {
        LogUtil.logVerbose(TAG, "进入onPause");
    }

    /***
     * 处理Activity生命周期 - onStart
     */
    public void onStart() {
        LogUtil.logVerbose(TAG, "进入onStart");
    }

    /**
     * 处理Activity生命周期 - onRestart
     */
    public void onRestart() {
        LogUtil.logVerbose(TAG, "进入onRestart");
    }

    /**
     * 打开社区界面（WebView 方式展示）
     *
     * @param activity 上下文 Activity，用于启动跳转
     */
    public void openCommunity(Activity activity) {
        // No parameters are appended; the configured group URL is opened as is.
        String communityUrl = UrlConfig.getInstance().activeGroupUrl;
        LogUtil.logVerbose(TAG, "goOpenCommunity:" + communityUrl);
        Intent intent = new Intent(activity, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", communityUrl);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 处理Activity生命周期 - onStop
     */
    public void onStop() {
        LogUtil.logVerbose(TAG, "进入onStop");
    }


    /**
     * 处理Activity生命周期 - onRequestPermissionsResult
     */
    public void onRequestPermissionsResult() {
        LogUtil.logVerbose(TAG, "进入onRequestPermissionsResult");
    }

    /**
     * 处理Activity生命周期 - onDestroy
     * 取消注册广播接收器
     */
    public void onDestroy() {
        LogUtil.logVerbose(TAG, "进入onDestroy");
        if (receiver != null) {
            // Unregisters from the current context. Clearing the field lets a later init register
            // a fresh receiver.
            this.context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * 获取支付商品信息
     * 解析传入的JSON字符串中的商品ID和回调参数，请求商品信息接口，
     * 之后调用 checkPayState 继续支付流程。
     *
     * @param json 包含 itemCode（商品ID）、param（回调参数）、roleId（角色ID）的 JSON 字符串
     */
    public void goToPayItem(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // String.valueOf turns a missing key into the text null rather than a null reference,
            // so checkPayState receives non-null roleId and param.
            String roleId = String.valueOf(jsonObject.opt("roleId"));
            String param = String.valueOf(jsonObject.opt("param"));
            Map<String, Object> requestParams = new HashMap<>();
            requestParams.put("gameCode", SdkCore.getInstance().getGameCode());
            // itemCode is passed as the raw JSON value, which may be a number or a string.
            requestParams.put("itemCode", jsonObject.opt("itemCode"));
            requestParams.put("language", LySdkApplication.language);
            requestParams.put("os", "android");
            requestParams.put("packageName", SdkCore.getInstance().getPackageName());

            LogUtil.logVerbose(TAG, "goToPay;+" + requestParams.toString());

            // The product reply supplies the productId, amount and currency used for the rest of
            // the purchase.
            HttpHelper.sendPost(UrlConfig.getInstance().productIdUrl + UrlUtils.buildQueryString(requestParams), "", 1000, new MainThreadCallback() {
                @Override
                public void onResult(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String productId = jsonObject.getString("itemCode");
                        // lpoint and coinname are read only to require them: getString throws if
                        // either is missing, and the purchase stops with a toast.
                        jsonObject.getString("lpoint");
                        String money = jsonObject.getString("amount");
                        String currency = jsonObject.getString("currency");
                        jsonObject.getString("coinname");
                        checkPayState(productId, money, currency, roleId, param);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showToast(context, e.getMessage());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.showToast(context, "code:" + code + ",msg:" + msg);
                }
            });
        } catch (Exception e) {
            // Catches a malformed input json before any request is made.
            ToastUtil.showToast(context, e.getMessage());

        }

    }

    /**
     * 根据包名和启动Activity全路径名构建意图对象
     * 此方法用于创建用于启动指定应用程序活动的Intent对象
     *
     * @param packageName 目标包名，指定要启动的应用包名
     * @param activity 启动Activity的全路径名，包括包名和类名
     * @return 返回构造好的Intent对象
     */
    public final Intent createIntent(String packageName, String activity) {
        // Builds an ACTION_MAIN intent with an explicit component, e.g. com.x.y with
        // com.x.y.MainTwoActivity. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it and
        // places it in its own task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(packageName, activity));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 检查支付切换状态的方法
     *
     * @param productId 商品ID
     * @param money 支付金额
     * @param currency 币种
     * @param roleId 角色ID
     * @param param 参数
     */
    public final void checkPayState(String productId, String money, String currency, String roleId, String param) {
        try {
            Map<String, Object> requestParams = new HashMap<>();
            requestParams.put("gameCode", SdkCore.getInstance().getGameCode());
            requestParams.put("passport", SdkCore.getInstance().getPassport());
            requestParams.put("language", LySdkApplication.language);
            requestParams.put("packageVersion", SdkCore.getInstance().getPackageVersion());
            requestParams.put("packageName", SdkCore.getInstance().getPackageName());
            // The request carries only account and package fields; product, money, role and param
            // pass through the closure to postPayTask unchanged.
            LogUtil.logVerbose(TAG, "payChange;+" + requestParams.toString());

            HttpHelper.sendPost(UrlConfig.getInstance().googlePlayChangeUrl + UrlUtils.buildQueryString(requestParams), "", 1000, new MainThreadCallback() {
                @Override
                public void onResult(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // All five bmap fields are required. getInt and getString throw if any is
                        // missing, which ends the purchase with a toast even when code is not 1.
                        int code = jsonObject.getJSONObject("bmap").getInt("code");
                        int status = jsonObject.getJSONObject("bmap").getInt("status");
                        String targetPackage = jsonObject.getJSONObject("bmap").getString("packageName");
                        String msg = jsonObject.getJSONObject("bmap").getString("dialogContent");
                        String url = jsonObject.getJSONObject("bmap").getString("url");
                        // Code 1 routes the purchase to the server's target package with payMode 1
                        // and keeps the dialog text, url and status. Any other code uses this
                        // app's own package, payMode 0 and empty dialog fields.
                        if (code == 1) {
                            postPayTask(productId, money, currency, roleId, param, targetPackage, 1, msg, url, status);
                        } else {
                            postPayTask(productId, money, currency, roleId, param, SdkCore.getInstance().getPackageName(), 0, "", "", 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showToast(context, e.getMessage());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.showToast(context, "code:" + code + ",msg:" + msg);
                }
            });
        } catch (Exception e) {
            ToastUtil.showToast(context, e.getMessage());

        }

    }

    /**
     * 跳转支付页面的方法
     * 该方法负责处理支付流程，包括检查登录状态、上报游戏点、跳转到支付页面等
     *
     * @param activity 当前活动Activity，用于启动新的Activity
     * @param map      支付相关业务参数集合，包含商品ID、商品描述、服务器ID等信息
     */
    public void goToPay(Activity activity, HashMap<String, String> map) {
        LogUtil.logVerbose(TAG, "goToPay:" + map.toString());
        // 检查用户是否已经登录
        if (!SdkCore.getInstance().isLoggedIn()) {
            ToastUtil.showToast(activity, context.getResources().getString(ResourceUtil.getResourceId(context, "string", "eidowqewq_nbotoyhkrtkrt_rlpnzkmaw_rqzpawwsw")));
            return;
        }

        // serverId gets the same prefix as serverCode elsewhere, but only when it is non-empty; an
        // empty or absent value leaves the stored server id untouched.
        String serverId = "";
        if (map.containsKey("serverId")) {
            serverId = map.get("serverId");
        }
        if (!TextUtils.isEmpty(serverId)) {
            if (!serverId.contains("ldhkrkr")) {
                LogUtil.logVerbose(TAG, "游戏方传过来的serverId：" + serverId);
                serverId = "ldhkrkr" + serverId;
                LogUtil.logVerbose(TAG, "处理后的serverId：" + serverId);
            }
            //更新serverId
            SdkCore.getInstance().setServerId(serverId);
        }
        // Reported before the page opens, with a fixed gamePoint of 50.
        reportGamePoint("50");
        // Round-trips the map through a JSON string so opt can read keys, and so the same text can
        // go to PayActivity as payJson.
        String obj = new JSONObject(map).toString();
        try {
            JSONObject jsonObject = new JSONObject(obj);
            // 构建跳转链接
            Map<String, Object> requestParams = new HashMap<>();
            requestParams.put("DeviceID", DeviceInfo.getOrCreateDeviceId(context, SdkCore.getInstance().getGameCode()));
            requestParams.put("ck", SdkCore.getInstance().getCk()); // ck
            // Map values are renamed on the way, e.g. goodsDesc to desc, roleId to roleid and
            // param to tokenParams. A missing map key gives null here.
            requestParams.put("desc", jsonObject.opt("goodsDesc")); // 物品描述
            requestParams.put("gameCode", SdkCore.getInstance().getGameCode()); // 游戏Code
            requestParams.put("itemCode", jsonObject.opt("itemCode")); // 商品Id
            requestParams.put("language", LySdkApplication.language);
            requestParams.put("os", "android");
            requestParams.put("packageName", SdkCore.getInstance().getPackageName());
            requestParams.put("packageVersion", SdkCore.getInstance().getPackageVersion());
            requestParams.put("passport", SdkCore.getInstance().getPassport()); // passport
            requestParams.put("roleLevel", jsonObject.opt("roleLevel")); // 角色等级
            requestParams.put("roleid", jsonObject.opt("roleId")); // roleid
            // serverCode comes from SdkCore, not from the map's serverId handled above.
            requestParams.put("serverCode", SdkCore.getInstance().getServerCode());
            requestParams.put("siteCode", SdkCore.getInstance().getSiteCode()); // siteCode
            requestParams.put("t", SdkCore.getInstance().getT()); // t
            requestParams.put("tokenParams", jsonObject.opt("param"));
            // 构建查询字符串
            String queryString = UrlUtils.buildQueryString(requestParams);
            String payUrl = UrlConfig.getInstance().payPageUrl + queryString;

            // 查询参数含 ck 和 t，日志只记录基础地址
            LogUtil.logVerbose(TAG, "goToPayUrl:" + UrlConfig.getInstance().payPageUrl);
            Intent intent = new Intent(activity, PayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", payUrl);
            // payJson carries the game's original map as JSON alongside the built URL.
            bundle.putString("payJson", obj);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (JSONException e) {

            LogUtil.logVerbose(TAG, "goToPay错误" + e.getMessage());

            // A JSON failure is rethrown unchecked to the caller instead of being shown as a
            // toast.
            throw new RuntimeException(e);
        }

    }

    /**
     * 打开账号管理页面
     * 此方法会记录游戏点，并尝试打开账号的登录界面
     */
    public void openAccountManage() {
        LogUtil.logVerbose(TAG, "进入账号管理");
        // Reports point 3 and opens the login page in bind mode with isSwitch set to no, with no
        // init or login check.
        reportGamePoint("3");
        openLogin("no", true);
    }

    /**
     * 处理账号切换逻辑，并上报切换账号事件
     *
     * @param activity 当前所在的 Activity
     */
    public void switchAccount(Activity activity) {
        LogUtil.logVerbose(TAG, "游戏调用切换账号");
        // The activity is stored before the checks, so reportEvent and the PayManager calls use it
        // even when the switch is refused.
        this.activity = activity;
        reportGamePoint("5");
        // Switching needs both a finished init and a logged-in user; otherwise the call only logs.
        if (SdkCore.getInstance().isInitDone() && SdkCore.getInstance().isLoggedIn()) {
            openLogin("yes", false);
        } else {
            LogUtil.logVerbose(TAG, "初始化或登录未完成，不允许切换账号");
        }

    }

    /**
     * 上报游戏点事件
     * 此方法将游戏点和用户标识（onid）上报给平台
     *
     * @param gamePoint 游戏点数或点击事件等标识
     */
    public void reportGamePoint(String gamePoint) {
        // Shares event 5p8klh with reportLoginInfo. The values passed are 1 from login, 3 from
        // openAccountManage, 5 from switchAccount and 50 from goToPay, and exceptions are
        // swallowed.
        try {
            HashMap<String, String> requestParams = new HashMap<>();
            requestParams.put("gamePoint", gamePoint);
            requestParams.put("onid", SdkCore.getInstance().getOnid());
            FbLoginHelper.getInstance().logEvent(context, "5p8klh", 0.0, requestParams);
        } catch (Exception e) {

        }
    }

    /**
     * 触发登录动作
     * 此方法将触发游戏的登录流程，并上报登录位点
     */
    public void login(Activity activity) {
        LogUtil.logVerbose(TAG, "游戏调用登录");
        reportGamePoint("1");
        // The worker below uses the method argument, not this field.
        this.activity =activity;
        // The id lookups run off the main thread; openLogin is then posted to the main looper
        // because it starts an activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SdkCore.getInstance().setDeviceId(DeviceInfo.getOrCreateDeviceId(activity, SdkCore.getInstance().getGameCode()));
                SdkCore.getInstance().setGoogleId(DeviceInfo.getOrCreateGoogleId(activity));
                SdkCore.getInstance().setAdjustId(DeviceInfo.getOrCreateAdjustAdId(activity));
                SdkCore.getInstance().setRandomId(DeviceInfo.getOrCreateRandomId(activity));
                // 回到主线程执行 UI 相关操作
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // isInitDone is checked only after the ids are stored, so a login called
                        // while init is still running succeeds if init finishes first.
                        if (SdkCore.getInstance().isInitDone()) {
                            openLogin("no", false);
                        } else {
                            LogUtil.logVerbose(TAG, "初始化未完成，不允许登录");
                        }
                    }
                }); // UI 更新操作在主线程执行
            }
        }).start(); // 启动后台线程
    }

}
