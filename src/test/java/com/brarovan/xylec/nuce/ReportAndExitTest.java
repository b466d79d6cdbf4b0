/*
 * Robolectric tests for role reports, web pages, exit and the lifecycle. submitExtraData takes a
 * #-separated report whose first field is its type; each type is expected to log one tracker token
 * followed by the role map, and some also log an app event. report builds those strings,
 * loggedInGame reuses LoginTest.logIn, and lastTrackerEvent and lastAppEvent read the newest entry
 * of each log. Other tests check the customer-service and community pages, the exit dialog's
 * buttons, the kill on exit, what pause, resume, destroy and recreate do to music, the pay
 * listener and the broadcast receiver, and which config keys are on.
 */
package com.brarovan.xylec.nuce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.uerwkjgrodsafga.grioewio.htyotwe.hgrehyt.LoginBridge;
import com.uerwkjgrodsafga.grioewio.htyotwe.hgrehyt.WebActivity;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.List;

import core.SdkCore;
import exit.ExitDialog;
import googlepay.GooglePayHelper;
import sdk.facebook.FacebookLoginManager;
import testsupport.SdkTestBase;

public class ReportAndExitTest extends SdkTestBase {

    /**
     * Role map that every full report logs: serverCode ldhkrkr5 comes from field 5, role id 1001
     * and level 30 from later fields, and price is empty.
     */
    private static final String ROLE = "{passport=p1001, price=, roleId=1001, roleLevel=30, serverCode=ldhkrkr5}";

    private static String report(int type) {
        // For example, report(2) gives 2#5#S5#1001#Hero#1700000000#30#x#Guild#a#b#c#d#2, which
        // differs from LoginTest's role login only in the type.
        return type + "#5#S5#1001#Hero#1700000000#30#x#Guild#a#b#c#d#2";
    }

    private MainActivity loggedInGame() {
        MainActivity game = startGame();
        LoginTest.logIn(game, "p1001", "t1001", "ck1001");
        return game;
    }

    private static String lastTrackerEvent() {
        List<String> events = logs("FbLoginHelper");
        // Takes the newest entry and throws if nothing was logged yet.
        return events.get(events.size() - 1);
    }

    private static String lastAppEvent() {
        List<String> events = logs("AppEventsLogger");
        return events.get(events.size() - 1);
    }

    @Test
    public void roleReportsReachFacebookAndTheTracker() {
        MainActivity game = loggedInGame();

        game.submitExtraData(report(2));
        assertEquals("ixc022 0.0 " + ROLE, lastTrackerEvent());
        assertTrue(lastAppEvent().startsWith("fb_mobile_achievement_unlocked {"));

        game.submitExtraData(report(4));
        assertEquals("jb3s9x 0.0 " + ROLE, lastTrackerEvent());
        // Type 4 passes the report's level field, 30, as LEVEL.
        assertTrue(lastAppEvent(), lastAppEvent().startsWith("fb_mobile_level_achieved {LEVEL=30, "));

        game.submitExtraData(report(205));
        assertEquals("q15m3t 0.0 " + ROLE, lastTrackerEvent());
        assertTrue(lastAppEvent().startsWith("fb_mobile_tutorial_completion {"));
    }

    @Test
    public void roleLoginReportSetsTheServerAndStartsPay() {
        MainActivity game = loggedInGame();
        // Cleared first, so the assertNotNull below proves the role login report set a pay
        // listener again.
        GooglePayHelper.getInstance().listener = null;
        // Changing the server field from 5 to 7 moves both the logged serverCode and SdkCore's
        // server code to ldhkrkr7.
        game.submitExtraData(report(3).replace("#5#", "#7#"));
        assertEquals("3npthx 0.0 " + ROLE.replace("ldhkrkr5", "ldhkrkr7"), lastTrackerEvent());
        assertTrue(lastAppEvent(), lastAppEvent().startsWith("StartTrial {ORDER_ID=1001, "));
        assertEquals("ldhkrkr7", SdkCore.getInstance().getServerCode());
        assertNotNull(GooglePayHelper.getInstance().listener);
    }

    @Test
    public void otherReportsMapTheirIpNamesToTrackerTokens() {
        MainActivity game = loggedInGame();
        // Parallel arrays: the report type at each index must log the token at the same index.
        int[] types = {206, 301, 302, 303, 304, 305, 306, 307, 308, 309, 310, 311, 312};
        String[] tokens = {"f44qqi", "qia7d1", "9rnxb4", "3wwcvt", "apgzug", "ldiqgz", "4p1klv", "vae1ql", "n4si6d",
                "yuzu8w", "r6ifwn", "jgbam3", "2y9113"};
        for (int i = 0; i < types.length; i++) {
            game.submitExtraData(report(types[i]));
            assertEquals(tokens[i] + " 0.0 " + ROLE, lastTrackerEvent());
        }
        // A bare type with no other fields still logs its token, but role id and level come out
        // empty and serverCode has no number after it.
        game.submitExtraData("313");
        assertEquals("kmcy92 0.0 {passport=p1001, price=, roleId=, roleLevel=, serverCode=ldhkrkr}", lastTrackerEvent());
        game.submitExtraData("314");
        assertEquals("ssgmay 0.0 {passport=p1001, price=, roleId=, roleLevel=, serverCode=ldhkrkr}", lastTrackerEvent());
    }

    @Test
    public void customerServiceAndCommunityOpenWebPages() {
        MainActivity game = loggedInGame();
        game.openKefu("5#1001");
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        Uri url = Uri.parse(page.getStringExtra("url"));
        assertEquals("/cusYyppa/index.html", url.getPath());
        // The customer-service query sits in the URL's fragment, so it is parsed again behind a
        // placeholder host to read its parameters.
        Uri query = Uri.parse("http://q/" + url.getFragment());
        assertEquals("LDHKDKR", query.getQueryParameter("gameCode"));
        assertEquals("ldhkrkr5", query.getQueryParameter("serverCode"));
        assertEquals("p1001", query.getQueryParameter("passport"));
        assertEquals("1001", query.getQueryParameter("roleid"));
        assertEquals("com.oqwlreik.qpdiodwerwjb", query.getQueryParameter("packageName"));
        assertEquals("android", query.getQueryParameter("os"));
        assertNotNull(query.getQueryParameter("device_information"));
        assertNotNull(query.getQueryParameter("device_version"));

        game.openShequ();
        page = shadowOf(game).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The community page is a fixed path on the server base with a trailing ?.
        assertEquals(servers.baseUrl() + "gc_file/groupPage/index.html?", page.getStringExtra("url"));
    }

    @Test
    public void backKeyShowsTheExitDialogWhoseCancelAndCloseDismissIt() {
        MainActivity game = startGame();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both key events are sent, and exactly one dialog must result.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's buttons are reached through static fields on ExitDialog, which point at the
        // latest dialog shown.
        ExitDialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());

        game.sdkexit();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ExitDialog.closeImage.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitConfirmTellsTheSdkThenEndsTheGame() {
        MainActivity game = startGame();
        List<String> calls = recordListenerCalls();
        game.sdkexit();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ExitDialog.confirmButton.performClick();
        // Confirming logs entry into onExitGame, then sends doExitGame to the listener and closes
        // the dialog.
        assertTrue(logs("DemoSdk").contains("进入onExitGame"));
        assertEquals(Arrays.asList("doExitGame"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitFinishesAndKillsTheProcess() {
        MainActivity game = startGame();
        game.exit();
        assertTrue(game.isFinishing());
        // Exit must both finish the activity and kill the app's own process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void lifecycleDrivesMusicPayFacebookAndTheReceiver() throws Exception {
        MainActivity game = startGame();
        controller.pause();
        // Pause stops the music; resume starts it again and sets the pay listener that was cleared
        // in between.
        assertFalse(Cocos2dxHelper.musicPlaying);
        GooglePayHelper.getInstance().listener = null;
        controller.resume();
        assertTrue(Cocos2dxHelper.musicPlaying);
        assertNotNull(GooglePayHelper.getInstance().listener);

        Bundle[] answer = new Bundle[1];
        FacebookLoginManager.getInstance().login(game, new LoginBridge.LoginAction.FacebookLoginListener() {
            @Override
            public void onLoginSuccess(Bundle bundle) {
                answer[0] = bundle;
            }

            @Override
            public void onLoginFailed(int code, String msg) {
            }
        });
        Intent asked = shadowOf(game).getNextStartedActivityForResult().intent;
        shadowOf(game).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("access_token", "tok"));
        // A result carrying access_token reaches the listener as the token entry of the bundle.
        assertEquals("tok", answer[0].getString("token"));

        List<String> calls = recordListenerCalls();
        controller.pause().stop().destroy();
        // After destroy the receiver is gone, so this broadcast reaches no listener.
        game.sendBroadcast(new Intent(game.getPackageName()).putExtra("callback", "success"));
        settle();
        assertTrue(calls.isEmpty());
    }

    @Test
    public void recreatedGameRegistersTheReceiverAgain() {
        startGame();
        controller.recreate();
        // Recreating runs init a second time, and the new activity's receiver must still deliver
        // the broadcast.
        await(() -> count("GameHelper", "sdkBackInit") == 2);
        MainActivity game = controller.get();
        List<String> calls = recordListenerCalls();
        game.sendBroadcast(new Intent(game.getPackageName()).putExtra("callback", "success"));
        settle();
        assertEquals(Arrays.asList("onPaySuccess"), calls);
        controller.pause().stop().destroy();
    }

    @Test
    public void onlyTwoConfigKeysAreOnAndThePackageIs201() {
        MainActivity game = startGame();
        assertTrue(game.checkConfig("CHECKDATAISGAME"));
        assertTrue(game.checkConfig("IS_PLATFORM_LOGIN"));
        assertFalse(game.checkConfig("OTHER"));
        assertFalse(game.checkConfig(null));
        // Only these two keys are on; any other key and null give false.
        assertEquals(201, game.getGame_pkg());
    }
}
