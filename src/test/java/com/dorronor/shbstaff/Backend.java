/*
 * Test harness shared by the Robolectric tests. start() brings up one BackendServer per JVM,
 * resets it and clears the login globals. open() builds activities and records them. end() waits
 * for OkHttp's calls to drain, closes those activities and fails the test on main-thread crashes.
 * Each test calls start() first and end() last, and drives the UI by pumping the paused main
 * looper.
 */
package com.dorronor.shbstaff;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import backend.BackendServer;
import com.dorronor.shbstaff.activity.LoginActivity;
import com.dorronor.shbstaff.model.Api;
import com.dorronor.shbstaff.net.RetrofitClient;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in, one per test JVM; each test starts from its seeded state and logged out.
 */
public final class Backend {
    /**
     * These are the credentials login() enters; the tests expect the server to accept them.
     */
    public static final String MOBILE = "13800000001";
    public static final String PASSWD = "123456";
    private static BackendServer server;
    private static int port;
    private static final List<Throwable> crashes = new ArrayList<>();
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    public static void start() throws Exception {
        // Only the first start(), or the first one after down(), builds a server; later calls
        // reuse it and only reset it.
        if (server == null) {
            server = new BackendServer(port);
            server.start();
            // The first server is built with port 0. The port it reports is kept, so a server
            // rebuilt after down() gets that same port and BASE_URL stays correct.
            port = server.port();
            Api.BASE_URL = "http://127.0.0.1:" + port + "/";
        }
        server.reset();
        crashes.clear();
        // An exception that nothing caught on the main thread, which ends the app on a phone,
        // fails the test in end().
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Cleared so that a token left over from the previous test cannot authenticate this one.
        Api.TOKEN = null;
        Api.FROM = null;
    }

    /** Stops the stand-in, so that requests fail to connect, until the next start() on the same port. */
    public static void down() {
        server.stop();
        server = null;
    }

    /** Builds the activity up to resumed; end() destroys it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Every test ends here: once its requests have come back, the activities it opened are
     * destroyed, so that none of them runs on into the next test.
     */
    public static void end() throws InterruptedException {
        // Skipped when no server was ever started in this JVM.
        if (port != 0) {
            Dispatcher requests = ((OkHttpClient) RetrofitClient.INSTANCE.getInstance().callFactory()).dispatcher();
            // Waiting until no call is running or queued means no reply arrives after its activity
            // has been destroyed.
            waitUntil(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        }
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
        opened.clear();
        // Checked last, so the activities are closed even when a crash is reported.
        assertTrue("uncaught on the main thread: " + crashes, crashes.isEmpty());
    }

    public static Intent login() throws InterruptedException {
        return login(MOBILE);
    }

    /** Logs in through LoginActivity's own views; returns the intent that opens MainActivity. */
    public static Intent login(String mobile) throws InterruptedException {
        LoginActivity activity = open(LoginActivity.class, null);
        ((EditText) activity.findViewById(R.id.login_user_name)).setText(mobile);
        ((EditText) activity.findViewById(R.id.login_user_pwd)).setText(PASSWD);
        activity.findViewById(R.id.login_btn).performClick();
        // Login counts as done once LoginActivity finishes; the intent it started last is then
        // returned.
        waitUntil(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks a view; ButterKnife's click listeners take the next click only after the main looper ran. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds, for at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Idling delivers the replies that OkHttp threads posted to the main looper, and the
            // sleep gives those threads time to post them.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle, so that work posted by the step that met the condition also runs before
        // the test continues.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }
}
