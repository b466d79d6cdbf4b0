/*
 * Runs each test under Robolectric against a local HTTP server loaded from the seed file. Before
 * each test it clears the SDK singletons, starts a fresh server and points every UrlConfig
 * address, live and test alike, at that server. After each test it stops the server. Tests launch
 * MainActivity through launch or startGame and drive the main looper with await or settle. They
 * read results from the Robolectric log through logs and count, or from the proxy listener that
 * recordListenerCalls installs.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brarovan.xylec.nuce.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.UrlConfig;
import core.SdkCore;
import listener.SdkInitListener;
import game.pay.PayManager;
import googlepay.GooglePayHelper;
import playbilling.PlayBilling;
import sdk.facade.SdkManager;
import sdk.facebook.FacebookLoginManager;
import sdkserver.SdkServers;
import tracker.AccountSwitcher;

/**
 * Starts the servers' stand-in, points UrlConfig at it and gives each test fresh SDK singletons.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected SdkServers servers;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startServers() throws Exception {
        // Clearing the static instances keeps one test's SDK objects, and whatever state they
        // hold, from reaching the next test.
        SdkManager.instance = null;
        SdkCore.instance = null;
        PayManager.instance = null;
        GooglePayHelper.instance = null;
        AccountSwitcher.instance = null;
        PlayBilling.instance = null;
        FacebookLoginManager.instance = null;
        servers = new SdkServers(new File(SdkServers.SEED));
        // The server binds to a free port on each start, so the URLs must be rewritten for every
        // test rather than once.
        pointUrlsAt(servers.baseUrl());
    }

    @After
    public void stopServers() {
        servers.stop();
    }

    protected static void pointUrlsAt(String base) {
        UrlConfig urls = UrlConfig.getInstance();
        urls.acqUrl = urls.acqTestUrl = base + "acqddq/";
        urls.orderUrl = urls.orderTestUrl = base + "qiwjdw/";
        urls.accountUrl = urls.accountTestUrl = base + "iohjqw/";
        urls.iapUrl = urls.iapTestUrl = base + "xaliwq/";
        urls.loginUrl = urls.loginTestUrl = base + "gc_file/andWebYyLogin/index.html?";
        urls.payUrl = urls.payTestUrl = base + "gc_file/payForDeepYyAnd/index.html?";
        urls.customerServiceUrl = urls.customerServiceTestUrl = base + "cusYyppa/index.html#?";
        urls.groupUrl = urls.groupTestUrl = base + "gc_file/groupPage/index.html?";
        urls.setTestMode(false);
    }

    /** Launches MainActivity as Android does and waits until Lua is handed sdkBackInit. */
    protected MainActivity startGame() {
        MainActivity activity = launch();
        // Waits for the line the GameHelper stub logs as function(code, data), here with code 1
        // and empty data.
        await(() -> logs("GameHelper").contains("sdkBackInit(1, )"));
        return activity;
    }

    protected MainActivity launch() {
        // setup drives the activity through create, start, postCreate, resume and visible; the
        // controller is kept so tests can take later lifecycle steps.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time, so a test stuck here fails after ten seconds rather
        // than hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            // Idling runs the tasks that background threads have posted to the main looper; the
            // short sleep gives those threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets background requests finish and the main looper run what they posted. */
    protected static void settle() {
        // Always waits the full 500 ms, because there is no condition to stop on early.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Puts a listener in SdkManager that records the names of the calls it gets. */
    protected static List<String> recordListenerCalls() {
        List<String> calls = new ArrayList<>();
        // Replaces any listener SdkManager had. The proxy records method names in call order and
        // returns null, so a listener method with a primitive return type would throw when null is
        // unboxed.
        SdkManager.getInstance().initListener = (SdkInitListener) Proxy.newProxyInstance(
                SdkInitListener.class.getClassLoader(), new Class<?>[] {SdkInitListener.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        return calls;
    }

    /** The messages logged under a tag, in order. */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * For example, tag GameHelper with prefix sdkBackInit counts every sdkBackInit call handed to
     * Lua.
     */
    protected static long count(String tag, String prefix) {
        return logs(tag).stream().filter(m -> m.startsWith(prefix)).count();
    }
}
