/*
 * Connects the game to a single SdkManager object. Each Activity lifecycle callback is passed on
 * to it, and the game's login, payment, exit, account, community, customer-service and
 * event-report requests become SdkManager calls. Game requests arrive as '#'-separated strings
 * whose fields are read by fixed position and copied into HashMaps before being handed over.
 * sdkInit registers one listener that sets sdkIsInitialized on success and returns login data to
 * Lua through GameHelper.callLuaFunction. While that flag is false, login and pay call sdkInit
 * again instead of going ahead.
 */
package com.brarovan.xylec.nuce;

import sdk.facade.SdkManager;
import listener.SdkInitListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.game.core.GameActivity;
import com.game.core.GameHelper;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxHelper;

@SuppressLint("HandlerLeak")
public class MainActivity extends GameActivity {

	private static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * onCreate sets this to the Activity itself before sdkInit runs; onBackPressed, pay, sdkInit,
	 * sdkexit and submitExtraData all post work through it with runOnUiThread, so they depend on
	 * onCreate having run first.
	 */
	public MainActivity activity;
	private String[] user_data;

	/**
	 * Stays "" until onLoginSuccess stores the uid; isSwitchAccount returns true exactly when it
	 * is non-empty.
	 */
	public String userId;

	private boolean isLogin;

	/**
	 * Only onInitSuccess writes this, and nothing here resets it; login and pay read it to decide
	 * between proceeding and re-running sdkInit.
	 */
	private boolean sdkIsInitialized;

	String userinfo = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// SdkManager gets onCreate before the superclass does; activity and userId are set, and
		// sdkInit is started, only after both have run.
		SdkManager.getInstance().onCreate(this);
		super.onCreate(savedInstanceState);

		userId = "";
		activity = this;
		sdkInit();
	}

	@Override
	protected void onRestart() {
		SdkManager.getInstance().onRestart();
		super.onRestart();
	}

	@Override
	protected void onStart() {
		SdkManager.getInstance().onStart();
		super.onStart();
	}

	@Override
	protected void onResume() {
		SdkManager.getInstance().onResume(this);
		Cocos2dxHelper.resumeBackgroundMusic();
		super.onResume();
	}

	@Override
	protected void onPause() {
		SdkManager.getInstance().onPause();
		Cocos2dxHelper.pauseBackgroundMusic();
		super.onPause();
	}

	@Override
	protected void onStop() {
		SdkManager.getInstance().onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		SdkManager.getInstance().onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SdkManager.getInstance().handleNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		SdkManager.getInstance().onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The request code and result arrays are not passed on; SdkManager is only told that a
		// result arrived.
		SdkManager.getInstance().onRequestPermissionsResult();
	}

	/**
	 * 监听返回键
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Acting only on ACTION_DOWN, and not passing the key on to Activity (which runs
			// onBackPressed again at the up event), runs the exit flow once a press.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				System.out.println("点击返回??");
				this.onBackPressed();
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onBackPressed() {
		// Back presses never close the Activity directly: the default back handling is not run,
		// and showExit is posted to the UI thread instead, the same as in sdkexit.
		try {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					SdkManager.getInstance().showExit(activity);
				}
			});
		} catch (Exception e) {
			System.out.println("GameSdkActivity sdkexit 报错3");
			e.printStackTrace();
			System.out.println("GameSdkActivity sdkexit 报错4");

		}

	}

	@Override
	public boolean checkConfig(String str) {

		// Returns true only for the keys "CHECKDATAISGAME" and "IS_PLATFORM_LOGIN"; any other key,
		// null included, gives false because equals is called on the literal.
		System.out.println("GameSdkActivity checkConfig :" + str);
		if ("CHECKDATAISGAME".equals(str)) {
			return true;
		}
		if ("IS_PLATFORM_LOGIN".equals(str)) {
			return true;
		}
		return false;
	}

	@Override
	public void login() {
		// No login is queued in this branch. The call logs an error and restarts init, so the
		// caller has to call login again after init succeeds.
		if (!sdkIsInitialized) {
			Log.e(TAG, "初始化未成功，请勿调用登录");
			sdkInit();
		}
		else {
			System.out.println("sdk登陆");
			SdkManager.getInstance().login(this);
		}
	}

	@Override
	public int getGame_pkg() {
		return 201;
	}

	@Override
	public boolean isSwitchAccount() {
		System.out.println("TEST GameSdkActivity isSwitchAccountisSwitchAccount");
		if (userId.equals("")) {
			return false;
		}
		else {
			return true;
		}
	}

	@Override
	public void pay(final String str) {
		System.out.println("GameSdkActivity pay");
		System.out.println(str);
		try {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// The flag is read when the UI thread runs the Runnable, not when pay is
					// called.
					if (sdkIsInitialized) {
						// The order string must split into at least 15 '#' fields, because index
						// 14 is read. A shorter string throws ArrayIndexOutOfBoundsException
						// inside the Runnable, where the surrounding try does not catch it.
						String[] mData = str.split("#");

						// "$$" is escaped because split takes a regular expression, in which $ is
						// an anchor. Field 12 needs at least five parts, since part 4 is read.
						String[] dataString = mData[12].split("\\$\\$");

						// With field 6 "s1", field 8 "r9" and currentTimeMillis 123456, the order
						// id becomes "s1_r9_123456".
						String orderId = mData[6] + "_" + mData[8] + "_" + System.currentTimeMillis();
						String extraInfo = dataString[4];
						String price = mData[3];

						String callerurl = mData[14];
						String itemCode = mData[0];
						String goodsName = mData[2];
						String param = mData[12];

						String serverCode = mData[6];
						String serverName = mData[7];

						String roleId = mData[8];
						String roleName = mData[9];

						String roleLevel = mData[10];
						String vipLevel = mData[11];

						HashMap<String, String> payRequest = new HashMap<String, String>();

						// itemCode and goodsId both come from field 0, and goodsName and goodsDesc
						// both from field 2. buyNum is always "1", and partyName and sign are
						// empty.
						payRequest.put("orderID", orderId);
						payRequest.put("itemCode", itemCode);
						payRequest.put("price", price);
						payRequest.put("goodsId", itemCode);
						payRequest.put("goodsDesc", goodsName);
						payRequest.put("goodsName", goodsName);
						payRequest.put("buyNum", "1");
						payRequest.put("vipLevel", vipLevel);
						payRequest.put("roleLevel", roleLevel);
						payRequest.put("partyName", "");
						payRequest.put("roleId", roleId);
						payRequest.put("roleName", roleName);
						// The server id gets the same fixed prefix that submitExtraData puts on
						// serverCode.
						payRequest.put("serverId", "ldhkrkr" + serverCode);
						payRequest.put("serverName", serverName);
						payRequest.put("gameName", "메가 진화XY");// 游戏名称
						payRequest.put("param", param);// 透传参数
						payRequest.put("sign", "");

						SdkManager.getInstance().goToPay(MainActivity.this, payRequest);
					}
					else {
						sdkInit();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void openKefu(String roleInfo) {
		System.out.println("TEST GameSdkActivity openKefu");
		// Expects at least "serverCode#roleId". With fewer fields the index read throws on the
		// calling thread, because nothing here catches it.
		String[] roleInfoArr = roleInfo.split("#");

		HashMap<String, String> kefuParam = new HashMap<String, String>();
		kefuParam.put("serverCode", roleInfoArr[0]);
		kefuParam.put("roleId", roleInfoArr[1]);
		SdkManager.getInstance().openCustomerService(this, kefuParam);
	}

	@Override
	public void exit() {
		exitGame();
	}

	private void exitGame() {
		try {
			// killProcess ends the whole process right after finish is requested, so exit does not
			// wait for the Activity to be torn down.
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void openCenter() {
		System.out.println("TEST GameSdkActivity openCenter");
		SdkManager.getInstance().openAccountManage();
	}

	@Override
	public void openShequ() {
		System.out.println("TEST GameSdkActivity openShequ");
		SdkManager.getInstance().openCommunity(this);
	}

	@Override
	public void switchAccount() {
		try {
			SdkManager.getInstance().switchAccount(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void sdkInit() {

		Log.e(TAG, "sdkInit，sdkInitsdkInitsdkInitsdkInitsdkInit");
		// Every call passes a new listener to init. Because login and pay call sdkInit whenever
		// the flag is false, init can run several times.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				SdkManager.getInstance().init(MainActivity.this, "LDHKDKR", "LDHKDKRANDROID", new SdkInitListener() {
					@Override
					public void onInitSuccess() {
						// Lua's sdkBackInit receives status 1 with an empty payload.
						GameHelper.callLuaFunction("sdkBackInit", 1, "");
						sdkIsInitialized = true;
					}

					@Override
					public void onInitFailed() {
						final Handler handler = new Handler(Looper.getMainLooper());
						handler.post(new Runnable() {
							@Override
							public void run() {
							}
						});

					}

					@Override
					public void onLoginSuccess(String uid, String token, String sign, String timestamp) {
						SdkManager.getInstance().saveLoginInfo(uid, token, sign, timestamp);
						userId = uid;
						// The token fills positions 2, 5 and 6. For uid "u1", token "t", sign "s"
						// and timestamp "9", the loop and substring give "u1#t#s#9#t#t". A value
						// that contains '#' would shift the fields Lua sees.
						String[] data = { uid, token, sign, timestamp, token, token };
						// 对数据进行处理
						StringBuilder str = new StringBuilder();
						for (String s : data) {
							str.append(s).append("#");
						}
						// 去掉最后一个分割符
						String dataStr = str.substring(0, str.lastIndexOf("#"));
						GameHelper.callLuaFunction("sdkBackLogin", 1, dataStr);// 回调给lua接收
					}

					@Override
					public void onLoginFailed(String msg) {
						Toast.makeText(MainActivity.this, "登录失败，返回失败原因：" + msg, Toast.LENGTH_LONG).show();
					}

					@Override
					public void onLoginCancel() {
						Toast.makeText(MainActivity.this, "登录取消", Toast.LENGTH_LONG).show();
					}

					@Override
					public void doExitGame() {
						// This exit path uses System.exit(0), separate from exitGame's
						// finish-plus-killProcess.
						System.exit(0);
					}

					@Override
					public void onPaySuccess() {
					}

					@Override
					public void onPayFailed() {
					}

					@Override
					public void onPayCancel() {
					}
				});
			}

		});
	}




	@Override
	public void sdkexit() {
		// Does the same as onBackPressed: it posts showExit to the UI thread.
		try {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					SdkManager.getInstance().showExit(activity);
				}
			});
		} catch (Exception e) {
			System.out.println("GameSdkActivity sdkexit 报错3");
			e.printStackTrace();
			System.out.println("GameSdkActivity sdkexit 报错4");

		}
	}
	@Override
	public void submitExtraData(String str) {
		System.out.println("GameSdkActivity submitExtraData");
		System.out.println(str);
		try {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					String[] mData = str.split("#");
					// Field 0 is parsed as an integer and selects the report type; a non-numeric
					// field throws NumberFormatException inside the Runnable. Codes 313 and 314
					// send a report with only isReg "4" and an event key set, and return before
					// any role field is read, so their strings need only one field.
					if (Integer.valueOf(mData[0]) == 313) {
						HashMap<String, String> roleInfo = new HashMap<String, String>();
						roleInfo.put("serverCode", "");
						roleInfo.put("serverName", "");
						roleInfo.put("create_role_time", "");
						roleInfo.put("roleLevel", "");
						roleInfo.put("roleId", "");
						roleInfo.put("roleName", "");
						roleInfo.put("levelUpRoleTime", "");
						roleInfo.put("isReg", "4");
						roleInfo.put("event", "ip_cdn0");// 需要打点的关键字
						roleInfo.put("price", "");
						SdkManager.getInstance().reportEvent(roleInfo);
						return ;
					}
					if (Integer.valueOf(mData[0]) == 314) {
						HashMap<String, String> roleInfo = new HashMap<String, String>();
						roleInfo.put("serverCode", "");
						roleInfo.put("serverName", "");
						roleInfo.put("create_role_time", "");
						roleInfo.put("roleLevel", "");
						roleInfo.put("roleId", "");
						roleInfo.put("roleName", "");
						roleInfo.put("levelUpRoleTime", "");
						roleInfo.put("isReg", "4");
						roleInfo.put("event", "ip_cdn100");// 需要打点的关键字
						roleInfo.put("price", "");
						SdkManager.getInstance().reportEvent(roleInfo);
						return ;
					}

					// Every other code reads up to index 13, so the string must have at least 14
					// '#' fields.
					String roleid = mData[3];
					String rolename = mData[4];
					String rolelevel = mData[6];
					String serverid = mData[1];
					String servername = mData[2];
					String partyname = mData[8] == null ? "" : mData[8];
					String vip = mData[13] == null ? "" : mData[13];
					String roleCTime = mData[5];
					String isReg = "";
					String levelUpRoleTime = "";
					String event = "";
					// 按上报类型设置 isReg 和打点关键字
					if (Integer.valueOf(mData[0]) == 3) {
						isReg = "3";
						event = "";
					} else if (Integer.valueOf(mData[0]) == 2) {
						isReg = "1";
					} else if (Integer.valueOf(mData[0]) == 4) {
						isReg = "0";
						levelUpRoleTime = String.valueOf(System.currentTimeMillis());
					} else if (Integer.valueOf(mData[0]) == 205) {
						isReg = "2";
					}else if (Integer.valueOf(mData[0]) == 206) {
						event = "ip_firstpay";
						isReg = "4";
					}else if(Integer.valueOf(mData[0])==301){
						event="ip_1retention";
						isReg="4";
					}else if(Integer.valueOf(mData[0])==302){
						event="ip_3retention";
						isReg="4";
					}else if(Integer.valueOf(mData[0])==303){
						event="ip_7retention";
						isReg="4";
					}else if(Integer.valueOf(mData[0])==304){
						event="ip_15retention";
						isReg="4";
					}else if(Integer.valueOf(mData[0])==305){
						event="ip_30retention";
						isReg="4";
					}else if(Integer.valueOf(mData[0])==306){
						event="ip_5min";
						isReg="4";
					}else if(Integer.valueOf(mData[0])==307){
						event="ip_8min";
						isReg="4";
					}else if(Integer.valueOf(mData[0])==308){
						event="ip_10min";
						isReg="4";
					}else if(Integer.valueOf(mData[0])==309){
						event="ip_20min";
						isReg="4";
					}else if(Integer.valueOf(mData[0])==310){
						event="ip_30min";
						isReg="4";
					}else if(Integer.valueOf(mData[0])==311){
						event="ip_60min";
						isReg="4";
					}else if(Integer.valueOf(mData[0])==312){
						event="ip_120min";
						isReg="4";
					}

					HashMap<String, String> roleInfo = new HashMap<String, String>();
					// Carries the same fixed prefix on the server id as the pay request's
					// serverId.
					roleInfo.put("serverCode", "ldhkrkr" + serverid);
					roleInfo.put("serverName", servername);
					roleInfo.put("create_role_time", roleCTime);
					roleInfo.put("roleLevel", rolelevel);
					roleInfo.put("roleId", roleid);
					roleInfo.put("roleName", rolename);
					roleInfo.put("levelUpRoleTime", levelUpRoleTime);
					roleInfo.put("isReg", isReg);
					roleInfo.put("event", event);// 需要打点的关键字
					roleInfo.put("price", "");
					SdkManager.getInstance().reportEvent(roleInfo);

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
