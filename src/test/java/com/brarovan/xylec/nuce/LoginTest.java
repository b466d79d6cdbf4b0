/*
 * Robolectric tests for the login flow: asking the game to log in opens a web login page whose URL
 * carries the device ids, and the page's script answers through a LoginBridge with success,
 * failure, close or a Facebook login. The helpers at the bottom chain together. openLoginPage
 * waits for the started intent and only peeks at it, loginPage then consumes it to build the
 * LoginActivity, bridgeOf takes the object registered under the LGameSdk name, and logIn calls
 * success on it. logIn is package-visible so the pay and report tests reuse it to reach a
 * logged-in game. Switch account, binding from the account centre, the delayed account check and
 * WebActivity's back key are covered too.
 */
package com.brarovan.xylec.nuce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebViewClient;

import com.uerwkjgrodsafga.grioewio.htyotwe.hgrehyt.LoginActivity;
import com.uerwkjgrodsafga.grioewio.htyotwe.hgrehyt.LoginBridge;
import com.uerwkjgrodsafga.grioewio.htyotwe.hgrehyt.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import core.SdkCore;
import com.facebook.login.LoginManager;
import testsupport.SdkTestBase;

public class LoginTest extends SdkTestBase {

    /**
     * Role report in the same shape ReportAndExitTest builds with type 3: its server field 5 and
     * role id 1001 are what the account-check tests submit after logging in.
     */
    private static final String ROLE_LOGIN = "3#5#S5#1001#Hero#1700000000#30#x#Guild#a#b#c#d#2";

    @Test
    public void loginOpensTheLoginPageWithTheDeviceIds() {
        MainActivity game = startGame();
        Uri page = openLoginPage(game);

        // Exactly one tracker line with gamePoint=1 is expected before the page opens.
        assertEquals(1, count("FbLoginHelper", "5p8klh 0.0 {gamePoint=1"));
        String random = SdkCore.getInstance().getRandom();
        // The device id is built from the stored random value used twice: for a random of abc it
        // would be ldhkdkr_abc_abc.
        String deviceId = "ldhkdkr_" + random + "_" + random;
        assertEquals(deviceId, SdkCore.getInstance().getOnid());
        assertEquals("", SdkCore.getInstance().getGoogleId());
        assertEquals(32, SdkCore.getInstance().getAdjustId().length());
        // Both the derived id and the raw random must also be persisted in the
        // PreferencesLGamePlatform file, not only held by SdkCore.
        assertEquals(deviceId, game.getSharedPreferences("PreferencesLGamePlatform", 0).getString("adId", null));
        assertEquals(random, game.getSharedPreferences("PreferencesLGamePlatform", 0).getString("suiji", null));

        // On a first login isSwitch is no and isBind is absent; the account-centre test expects
        // isBind=y instead.
        assertEquals("/gc_file/andWebYyLogin/index.html", page.getPath());
        assertEquals("no", page.getQueryParameter("isSwitch"));
        assertEquals(deviceId, page.getQueryParameter("onid"));
        assertEquals("LDHKDKR", page.getQueryParameter("gameCode"));
        assertEquals("LDHKDKRANDROID", page.getQueryParameter("siteCode"));
        assertEquals("com.oqwlreik.qpdiodwerwjb", page.getQueryParameter("packageName"));
        assertEquals("7", page.getQueryParameter("packageVersion"));
        assertEquals(random, page.getQueryParameter("random"));
        assertNull(page.getQueryParameter("isBind"));
    }

    @Test
    public void pageSuccessSavesTheLoginAndHandsItToLua() {
        MainActivity game = startGame();
        // Starts false so the later assertTrue shows that the successful login itself set it.
        assertFalse(game.isSwitchAccount());
        LoginActivity page = logIn(game, "p1001", "t1001", "ck1001");

        assertEquals(1, count("FbLoginHelper", "ed4kz1 "));
        // The success adds one more tracker event, this time carrying the ck value as ckLogin and
        // gamePoint=2.
        assertEquals(1, count("FbLoginHelper", "5p8klh 0.0 {ckLogin=ck1001, gamePoint=2"));
        assertTrue(SdkCore.getInstance().isLoggedIn());
        assertEquals("p1001", SdkCore.getInstance().getPassport());
        assertEquals("ck1001", SdkCore.getInstance().getCk());
        assertEquals("p1001", game.userId);
        assertTrue(game.isSwitchAccount());
        // The Lua callback joins passport, t and ck, then the timestamp passed by logIn, then t
        // twice: p1001#t1001#ck1001#1700000000#t1001#t1001.
        assertTrue(logs("GameHelper").contains("sdkBackLogin(1, p1001#t1001#ck1001#1700000000#t1001#t1001)"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageFailureAndCloseToastAndSkipLua() {
        MainActivity game = startGame();
        LoginActivity page = loginPage(game);
        LoginBridge bridge = bridgeOf(page);

        // A failure only toasts the reason and leaves the page open for another try.
        bridge.failure("bad password");
        assertEquals("登录失败，返回失败原因：bad password", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // Closing toasts the cancel text and finishes the page; neither answer reaches Lua or
        // marks the SDK logged in.
        bridge.close();
        assertEquals("登录取消", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertEquals(0, count("GameHelper", "sdkBackLogin"));
        assertFalse(SdkCore.getInstance().isLoggedIn());
    }

    @Test
    public void facebookAnswersGoBackToThePageScript() {
        MainActivity game = startGame();
        LoginActivity page = loginPage(game);
        LoginBridge bridge = bridgeOf(page);

        // Each call starts a fresh Facebook login from the bridge, so the three answers are
        // independent: a result with access_token passes the token on, a cancel maps to 20002, and
        // an error extra maps to 20003 with the exception's text.
        assertEquals("facebookLoginSuccess(\"fb-token-1\")",
                facebook(page, bridge, Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-token-1")));
        assertEquals("facebookLoginFailed(20002, \"cancel\")", facebook(page, bridge, Activity.RESULT_CANCELED, null));
        assertEquals("facebookLoginFailed(20003, \"com.facebook.FacebookException: network\")",
                facebook(page, bridge, Activity.RESULT_OK, new Intent().putExtra("error", "network")));
    }

    @Test
    public void switchAccountNeedsALoginAndOpensThePageWithIsSwitch() {
        MainActivity game = startGame();
        game.switchAccount();
        assertEquals(1, count("FbLoginHelper", "5p8klh 0.0 {gamePoint=5"));
        // Without a login, switchAccount only logs gamePoint=5 and starts nothing.
        assertNull(shadowOf(game).getNextStartedActivity());

        logIn(game, "p1001", "t1001", "ck1001");
        game.switchAccount();
        // After a login the same call opens the login page with isSwitch=yes.
        assertEquals("yes", Uri.parse(shadowOf(game).getNextStartedActivity().getStringExtra("url")).getQueryParameter("isSwitch"));
    }

    @Test
    public void accountCentreOpensTheLoginPageToBind() {
        MainActivity game = startGame();
        game.openCenter();
        assertEquals(1, count("FbLoginHelper", "5p8klh 0.0 {gamePoint=3"));
        Uri page = Uri.parse(shadowOf(game).getNextStartedActivity().getStringExtra("url"));
        // The account centre reuses the login page, asking it to bind with isBind=y while isSwitch
        // stays no.
        assertEquals("y", page.getQueryParameter("isBind"));
        assertEquals("no", page.getQueryParameter("isSwitch"));
    }

    @Test
    public void accountCheckKeepsAKnownSession() {
        MainActivity game = startGame();
        logIn(game, "p1001", "t1001", "ck1001");
        // The role report is what queues the account check that runAccountCheck then lets run.
        game.submitExtraData(ROLE_LOGIN);
        runAccountCheck();
        assertNull(shadowOf(game).getNextStartedActivity());
        // With ck1001 the session is kept: no page and no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void accountCheckSwitchesAnUnknownSession() {
        MainActivity game = startGame();
        // A ck of stale fails the check, unlike ck1001 above.
        logIn(game, "p1001", "t1001", "stale");
        game.submitExtraData(ROLE_LOGIN);
        runAccountCheck();
        // The check answers asynchronously, so wait for its toast before looking for the login
        // page it starts with isSwitch=yes.
        await(() -> ShadowToast.getLatestToast() != null);
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("yes", Uri.parse(page.getStringExtra("url")).getQueryParameter("isSwitch"));
    }

    @Test
    public void backKeyStepsBackFromAVideoAndClosesOtherPages() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/start.html")).setup().get();
        WebViewClient client = shadowOf(page.webView).getWebViewClient();

        // The client loads the requested URL into the same WebView itself rather than leaving it
        // to the default handling.
        client.shouldOverrideUrlLoading(page.webView, "http://127.0.0.1/vedio.html");
        assertEquals("http://127.0.0.1/vedio.html", shadowOf(page.webView).getLastLoadedUrl());
        // The host's WebView keeps no history of its own: record the two pages as a WebView does.
        shadowOf(page.webView).pushEntryToHistory("http://127.0.0.1/start.html");
        shadowOf(page.webView).pushEntryToHistory("http://127.0.0.1/vedio.html");
        // On the video page back steps the WebView back once and keeps the activity open.
        pressBack(page);
        assertFalse(page.isFinishing());
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());

        // Once news.html is the last page loaded, back finishes the activity instead of going
        // back.
        client.shouldOverrideUrlLoading(page.webView, "http://127.0.0.1/news.html");
        pressBack(page);
        assertTrue(page.isFinishing());
    }

    private static void pressBack(Activity page) {
        // Only ACTION_DOWN is sent; that is enough for WebActivity to react.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static void runAccountCheck() {
        // Moves the main looper's clock on three seconds so an account check posted with a delay
        // becomes due, then settles the remaining work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
    }

    private String facebook(LoginActivity page, LoginBridge bridge, int resultCode, Intent data) {
        bridge.facebook();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        // The bridge must start the Facebook login activity for a result; its reply is fed back
        // below and the page's last evaluated script is returned.
        assertEquals(LoginManager.LOGIN_ACTION, asked.intent.getAction());
        shadowOf(page).receiveResult(asked.intent, resultCode, data);
        return shadowOf(page.webView).getLastEvaluatedJavascript();
    }

    /** Asks the game to log in and waits for the login page's intent. */
    private static Uri openLoginPage(MainActivity game) {
        game.login();
        // Login starts the page asynchronously; peek leaves the intent queued so loginPage can
        // still consume it.
        await(() -> shadowOf(game).peekNextStartedActivity() != null);
        return Uri.parse(shadowOf(game).peekNextStartedActivity().getStringExtra("url"));
    }

    /** Asks the game to log in and opens the login page it starts. */
    private static LoginActivity loginPage(MainActivity game) {
        openLoginPage(game);
        // getNextStartedActivity consumes the intent peeked above and builds the page from it, url
        // extra included.
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    private static LoginBridge bridgeOf(LoginActivity page) {
        return (LoginBridge) shadowOf(page.webView).getJavascriptInterface("LGameSdk");
    }

    /** Logs in through the login page's bridge, as the page's script does. */
    static LoginActivity logIn(MainActivity game, String passport, String t, String ck) {
        LoginActivity page = loginPage(game);
        // Passes the site code the page URL carried and a fixed timestamp that reappears in the
        // Lua callback string.
        bridgeOf(page).success("LDHKDKRANDROID", passport, t, ck, "1700000000");
        return page;
    }
}
