/*
 * Robolectric tests for the game's start: init sets the package and game code, logs the start
 * event, asks for authorization once per install and answers Lua with sdkBackInit. An isBData
 * entry written into the switch config turns on a popup. Its first button opens the update URL,
 * and its second either finishes init or ends the process, depending on isGoTo. awaitPopup and
 * find locate that dialog and its views. Unreachable servers, init retried by login and pay, a
 * repeated init without isBData and the test-mode toast are covered as well.
 */
package com.brarovan.xylec.nuce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import app.config.UrlConfig;
import core.PermissionHelper;
import core.SdkCore;
import device.ResourceUtil;
import popup.PopUpDialog;
import sdk.facade.SdkManager;
import testsupport.SdkTestBase;

public class StartUpTest extends SdkTestBase {

    /** The app's start: README's start command runs this test. */
    @Test
    public void gameStartsAndHandsLuaInit() {
        MainActivity activity = startGame();

        assertEquals("com.oqwlreik.qpdiodwerwjb", SdkCore.getInstance().getPackageName());
        assertEquals("LDHKDKR", SdkCore.getInstance().getGameCode());
        // One start token and one authorization request on a first start.
        assertEquals(1, count("FbLoginHelper", "4qacza "));
        assertEquals(1, count("FbLoginHelper", "authorization asked"));
        assertTrue(PermissionHelper.isGranted(activity));

        activity.login();
        await(() -> count("FbLoginHelper", "5p8klh") == 1);
        assertTrue(logs("FbLoginHelper").get(logs("FbLoginHelper").size() - 1).contains("gamePoint=1"));
        // Login after a successful init logs gamePoint=1 without running init again.
        assertEquals(1, count("FbLoginHelper", "4qacza "));
    }

    @Test
    public void nextStartDoesNotAskForAuthorizationAgain() {
        startGame();
        // Clearing the SDK's instance makes launch go through a full start again, which logs a
        // second start token but no second authorization request.
        SdkManager.instance = null;
        launch();
        await(() -> count("GameHelper", "sdkBackInit") == 2);
        assertEquals(1, count("FbLoginHelper", "authorization asked"));
        assertEquals(2, count("FbLoginHelper", "4qacza "));
    }

    @Test
    public void popupWithoutGoToInitsOnButtonBAndOpensUrlOnButtonA() throws Exception {
        isBData(false);
        MainActivity activity = launch();
        Dialog dialog = awaitPopup();
        assertEquals("Please update", ((TextView) find(dialog, "lefexggwc_clpbnufkh")).getText().toString());
        assertEquals("Update", ((TextView) find(dialog, "igblkocql_rgptqajlf")).getText().toString());

        // The Update button only opens the URL and does not answer Lua.
        find(dialog, "igblkocql_rgptqajlf").performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/update", opened.getDataString());
        assertFalse(logs("GameHelper").contains("sdkBackInit(1, )"));

        // The other button finishes init, answering Lua with sdkBackInit(1, ), and closes the
        // popup.
        find(dialog, "oizpxkmhh_adlbsxgmi").performClick();
        assertTrue(logs("GameHelper").contains("sdkBackInit(1, )"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void popupWithGoToEndsTheProcessOnButtonB() throws Exception {
        isBData(true);
        MainActivity activity = launch();
        Dialog dialog = awaitPopup();

        find(dialog, "igblkocql_rgptqajlf").performClick();
        assertEquals("http://127.0.0.1/update", shadowOf(activity).getNextStartedActivity().getDataString());

        // A temporary security manager catches System.exit: it records the status and throws to
        // stop the exit, allows every other permission, and is restored in finally so later tests
        // are unaffected.
        SecurityManager previous = System.getSecurityManager();
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            find(dialog, "oizpxkmhh_adlbsxgmi").performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        // With isGoTo on, the second button exits with status 0 and init never answers Lua.
        assertEquals(0, exitStatus[0]);
        assertFalse(logs("GameHelper").contains("sdkBackInit(1, )"));
    }

    @Test
    public void unreachableServersFailInitAndLoginAndPayRetryIt() {
        // Port 1 refuses connections, so every request fails.
        pointUrlsAt("http://127.0.0.1:1/");
        MainActivity activity = launch();
        settle();
        assertFalse(SdkCore.getInstance().isInitDone());

        activity.login();
        activity.pay("item60#a#Gems#1.19#b#c#5#S5#1001#Hero#30#2#p$$1$$2$$3$$x#d#http://cb");
        settle();
        // Launch, login and pay each try init again, giving three start tokens, while no login
        // event or Lua init answer is logged.
        assertEquals(3, count("FbLoginHelper", "4qacza "));
        assertEquals(0, count("FbLoginHelper", "5p8klh"));
        assertEquals(0, count("GameHelper", "sdkBackInit"));
    }

    @Test
    public void initAgainAnswersLuaWhenTheSwitchConfigHasNoIsBData() throws Exception {
        MainActivity activity = startGame();
        // Removing isBData leaves a switch config with no popup entry.
        servers.data.getJSONObject("switch").getJSONObject("LDHKDKR").getJSONObject("com.oqwlreik.qpdiodwerwjb")
                .remove("isBData");

        activity.sdkInit();
        // The repeated init must still answer Lua.
        await(() -> count("GameHelper", "sdkBackInit") == 2);
    }

    @Test
    public void testModeShowsTheTestEnvironmentToast() {
        UrlConfig.getInstance().setTestMode(true);
        try {
            startGame();
        } finally {
            // Test mode is switched back off in finally so it cannot leak into other tests.
            UrlConfig.getInstance().setTestMode(false);
        }
        View toast = ShadowToast.getLatestToast().getView();
        TextView text = toast.findViewById(ResourceUtil.getResourceId(toast.getContext(), "id",
                "eidowqewq_nbotoyhkrtkrt_fmrrvfmzi_wnchmazem"));
        // The toast text says this is the test environment, for testers only.
        assertEquals("当前是测试环境 ，只对测试人员使用", text.getText().toString());
    }

    private void isBData(boolean goTo) throws Exception {
        servers.data.getJSONObject("switch").getJSONObject("LDHKDKR").getJSONObject("com.oqwlreik.qpdiodwerwjb")
                .put("isBData", new JSONObject().put("isB", true).put("isGoTo", goTo).put("content", "Please update")
                        .put("buttonA", "Update").put("buttonB", "Later").put("url", "http://127.0.0.1/update"));
    }

    private static Dialog awaitPopup() {
        await(() -> ShadowDialog.getLatestDialog() instanceof PopUpDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static View find(Dialog dialog, String name) {
        View view = dialog.findViewById(ResourceUtil.getResourceId(dialog.getContext(), "id", "eidowqewq_nbotoyhkrtkrt_" + name));
        // Failing here names the missing view, which is clearer than a later NullPointerException.
        assertNotNull(name, view);
        return view;
    }
}
