/*
 * Robolectric tests for paying: game.pay parses a #-separated order and, once logged in, opens
 * PayActivity with the order in its URL and a payJson extra. googlePay on that page either goes
 * through Google Play billing or hands off to a companion pay package, depending on the payChange
 * entry written by companion. googlePlay strings together login, recording the listener, pay and
 * picking Google Play, so each billing test starts from the same order, LP1. Orders show up in
 * servers.orders, and a bought but unconfirmed order stays in OrderStore until the next resume
 * retries its feedback. Companion answers arrive either as a broadcast or as a return link opened
 * on MainActivity.
 */
package com.brarovan.xylec.nuce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.uerwkjgrodsafga.grioewio.htyotwe.hgrehyt.PayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.config.UrlConfig;
import billing.OrderStore;
import core.SdkCore;
import device.ResourceUtil;
import playbilling.PlayBilling;
import popup.PopUpDialog;
import testsupport.SdkTestBase;

public class PayTest extends SdkTestBase {

    /**
     * Order fields split on #: item code item60 first, server field 5 and role id 1001 further on,
     * and p$$1$$2$$3$$x, which is passed through whole as tokenParams.
     */
    static final String PAY = "item60#a#Gems#1.19#b#c#5#S5#1001#Hero#30#2#p$$1$$2$$3$$x#d#http://cb";

    @Test
    public void payBeforeLoginOnlyToasts() {
        MainActivity game = startGame();
        game.pay(PAY);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please log in before paying.", toastText());
        assertNull(shadowOf(game).getNextStartedActivity());
        // A pay before login only toasts; it neither opens the pay page nor logs the gamePoint=50
        // event.
        assertEquals(0, count("FbLoginHelper", "5p8klh 0.0 {gamePoint=50"));
    }

    @Test
    public void payOpensThePayPageWithTheOrder() throws Exception {
        MainActivity game = startGame();
        LoginTest.logIn(game, "p1001", "t1001", "ck1001");
        game.pay(PAY);
        Intent page = shadowOf(game).getNextStartedActivity();

        // The server code comes from the order's server field: 5 gives ldhkrkr5, just as a 7 in a
        // role report gives ldhkrkr7.
        assertEquals("ldhkrkr5", SdkCore.getInstance().getServerCode());
        assertEquals(1, count("FbLoginHelper", "5p8klh 0.0 {gamePoint=50"));
        assertEquals(PayActivity.class.getName(), page.getComponent().getClassName());
        Uri url = Uri.parse(page.getStringExtra("url"));
        assertEquals("/gc_file/payForDeepYyAnd/index.html", url.getPath());
        assertEquals(UrlConfig.getInstance().getAccountUrl(), UrlConfig.getInstance().activeAccountUrl);
        assertEquals("p1001", url.getQueryParameter("passport"));
        assertEquals("ldhkrkr5", url.getQueryParameter("serverCode"));
        assertEquals("item60", url.getQueryParameter("itemCode"));
        assertEquals("p$$1$$2$$3$$x", url.getQueryParameter("tokenParams"));
        // payJson repeats the role id and the same server code as serverId.
        JSONObject payJson = new JSONObject(page.getStringExtra("payJson"));
        assertEquals("1001", payJson.getString("roleId"));
        assertEquals("ldhkrkr5", payJson.getString("serverId"));
    }

    @Test
    public void googlePlayUnpaidCancels() {
        List<String> calls = googlePlay();
        await(() -> calls.contains("onPayCancel"));
        // Without a set billing response the purchase ends in onPayCancel: the server still holds
        // one order, and the stored order info stays an empty string.
        assertEquals(1, servers.orders.size());
        assertEquals("", OrderStore.getOrderInfo(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void googlePlayPaidIsDeliveredConsumedAndForgotten() throws Exception {
        // Makes the next billing request succeed.
        PlayBilling.getInstance().setNextResponse(PlayBilling.OK);
        List<String> calls = googlePlay();
        await(() -> calls.contains("onPaySuccess"));
        assertTrue(servers.orders.get("LP1").getBoolean("delivered"));
        assertEquals("gp.gems.60", servers.orders.get("LP1").getString("itemCode"));
        // A delivered purchase is consumed, so nothing stays owned, and its entry is removed from
        // the stored map, leaving {}.
        assertTrue(PlayBilling.getInstance().owned.isEmpty());
        assertEquals("{}", OrderStore.getOrderInfo(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void refusedFeedbackKeepsTheOrderUntilTheNextStart() throws Exception {
        String feedback = UrlConfig.getInstance().payFeedbackUrl;
        // Points feedback at a closed path so delivery is refused; the original URL is kept to
        // restore below.
        UrlConfig.getInstance().payFeedbackUrl = servers.baseUrl() + "xaliwq/iapGc/v2/closed?";
        PlayBilling.getInstance().setNextResponse(PlayBilling.OK);
        List<String> calls = googlePlay();
        // Wait until the purchase is owned, meaning it was bought but not yet confirmed, then
        // settle the refused feedback.
        await(() -> !PlayBilling.getInstance().owned.isEmpty());
        settle();
        assertFalse(calls.contains("onPaySuccess"));
        assertTrue(new JSONObject(OrderStore.getOrderInfo(RuntimeEnvironment.getApplication())).has("LP1"));

        UrlConfig.getInstance().payFeedbackUrl = feedback;
        // Pausing and resuming retries the stored order against the restored feedback URL until it
        // is delivered and forgotten.
        controller.pause().resume();
        await(() -> calls.contains("onPaySuccess"));
        assertTrue(servers.orders.get("LP1").getBoolean("delivered"));
        assertEquals("{}", OrderStore.getOrderInfo(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void companionPackageAnswersThroughTheBroadcast() throws Exception {
        // Status 1 with the companion installed routes the order to the companion's activity with
        // the order id and the game's package name.
        companion(1);
        List<String> calls = googlePlay();
        MainActivity game = controller.get();
        await(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent order = shadowOf(game).getNextStartedActivity();
        assertEquals("com.oqwlreik.pay.MainTwoActivity", order.getComponent().getClassName());
        assertEquals("LP1", order.getStringExtra("cpOrderID"));
        assertEquals("com.oqwlreik.qpdiodwerwjb", order.getStringExtra("packageName"));

        for (String answer : new String[] {"success", "failed", "cancel"}) {
            // The companion answers with a broadcast whose action is the game's package name; each
            // callback value maps to one listener call, in order.
            game.sendBroadcast(new Intent(game.getPackageName()).putExtra("callback", answer));
            settle();
        }
        assertEquals(Arrays.asList("onPaySuccess", "onPayFailed", "onPayCancel"), calls);
    }

    @Test
    public void missingCompanionShowsThePopupWhoseButtonsOpenItsLinkOrBuyOnGooglePlay() throws Exception {
        companion(0);
        // Makes starting an activity that cannot be resolved fail, as when the companion is not
        // installed, so the popup appears.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        List<String> calls = googlePlay();
        await(() -> ShadowDialog.getLatestDialog() instanceof PopUpDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Install the pay app", ((android.widget.TextView) find(dialog, "lefexggwc_clpbnufkh")).getText().toString());

        // Turned off again so the popup's link can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        find(dialog, "oizpxkmhh_adlbsxgmi").performClick();
        assertEquals("http://127.0.0.1/pay-app", shadowOf(controller.get()).getNextStartedActivity().getDataString());

        // The other button closes the popup and, with status 0, buys through Google Play instead;
        // with no OK response set, that ends in onPayCancel.
        find(dialog, "igblkocql_rgptqajlf").performClick();
        assertFalse(dialog.isShowing());
        await(() -> calls.contains("onPayCancel"));
    }

    @Test
    public void missingCompanionWithStatusOneOnlyClosesThePopup() throws Exception {
        companion(1);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        List<String> calls = googlePlay();
        await(() -> ShadowDialog.getLatestDialog() instanceof PopUpDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With status 1 the same button only closes the popup: no purchase and no listener call.
        find(dialog, "igblkocql_rgptqajlf").performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void serverRefusalsToastCodeAndMsgAndMakeNoOrder() throws Exception {
        MainActivity game = startGame();
        LoginTest.logIn(game, "p1001", "t1001", "ck1001");
        // An unknown item code is refused by the server, and its code and message are toasted.
        game.pay(PAY.replace("item60", "item99"));
        payPage(game).googlePay();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("code:1001,msg:unknown itemCode", toastText());

        // Logging in again as p404 gives a second refusal; neither attempt creates an order.
        LoginTest.logIn(game, "p404", "t", "ck");
        game.pay(PAY);
        payPage(game).googlePay();
        await(() -> "code:1001,msg:unknown passport or item".equals(toastText()));
        assertTrue(servers.orders.isEmpty());
    }

    @Test
    public void returnLinkAtStartAndAtNewIntentReachesTheListener() {
        startGame();
        List<String> calls = recordListenerCalls();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.oqwlreik.qpdiodwerwjb://pay?callback=failed"));
        // A return link in the intent of a freshly created MainActivity reaches the listener at
        // create.
        Robolectric.buildActivity(MainActivity.class, link).create();
        assertEquals(Arrays.asList("onPayFailed"), calls);

        List<String> next = recordListenerCalls();
        // On the running game, newIntent delivers each link's callback in the order sent.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.oqwlreik.qpdiodwerwjb://pay?callback=success")));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.oqwlreik.qpdiodwerwjb://pay?callback=cancel")));
        assertEquals(Arrays.asList("onPaySuccess", "onPayCancel"), next);
    }

    /** Logs in, pays, and picks Google Play on the pay page; returns the listener's calls. */
    private List<String> googlePlay() {
        MainActivity game = startGame();
        LoginTest.logIn(game, "p1001", "t1001", "ck1001");
        List<String> calls = recordListenerCalls();
        game.pay(PAY);
        PayActivity page = payPage(game);
        page.googlePay();
        // The page finishes as soon as Google Play is picked, before any answer comes back.
        assertTrue(page.isFinishing());
        return calls;
    }

    private static PayActivity payPage(MainActivity game) {
        PayActivity page = Robolectric.buildActivity(PayActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        // The object registered under LGameSdk is the PayActivity itself, so tests call googlePay
        // on it as the page's script would.
        return (PayActivity) shadowOf(page.webView).getJavascriptInterface("LGameSdk");
    }

    private void companion(int status) throws Exception {
        // Written under the game's package name in payChange; status picks between the companion
        // route and the popup fallback.
        servers.data.getJSONObject("payChange").put("com.oqwlreik.qpdiodwerwjb", new JSONObject().put("code", 1)
                .put("status", status).put("packageName", "com.oqwlreik.pay")
                .put("dialogContent", "Install the pay app").put("url", "http://127.0.0.1/pay-app"));
    }

    private static String toastText() {
        android.view.View view = ShadowToast.getLatestToast().getView();
        // Toasts use a custom view, so the text is read from its TextView rather than from the
        // toast.
        return ((android.widget.TextView) view.findViewById(ResourceUtil.getResourceId(view.getContext(), "id",
                "eidowqewq_nbotoyhkrtkrt_fmrrvfmzi_wnchmazem"))).getText().toString();
    }

    private static android.view.View find(Dialog dialog, String name) {
        // View ids share one prefix; callers pass only the per-view suffix.
        return dialog.findViewById(ResourceUtil.getResourceId(dialog.getContext(), "id", "eidowqewq_nbotoyhkrtkrt_" + name));
    }
}
