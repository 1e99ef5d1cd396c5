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

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * The backend stand-in, one per test JVM; each test starts from its seeded state and logged out.
 */
public final class Backend {
    public static final String MOBILE = "13800000001";
    public static final String PASSWD = "123456";
    private static BackendServer server;

    public static void start() throws Exception {
        if (server == null) {
            server = new BackendServer(0);
            server.start();
            Api.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        }
        server.reset();
        Api.TOKEN = null;
        Api.FROM = null;
    }

    public static Intent login() throws InterruptedException {
        return login(MOBILE);
    }

    /** Logs in through LoginActivity's own views; returns the intent that opens MainActivity. */
    public static Intent login(String mobile) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_user_name)).setText(mobile);
        ((EditText) activity.findViewById(R.id.login_user_pwd)).setText(PASSWD);
        activity.findViewById(R.id.login_btn).performClick();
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
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }
}
