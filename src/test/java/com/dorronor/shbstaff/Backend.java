package com.dorronor.shbstaff;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /** Logs in through LoginActivity's own views; returns the intent that opens MainActivity. */
    public static Intent login() throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_user_name)).setText(MOBILE);
        ((EditText) activity.findViewById(R.id.login_user_pwd)).setText(PASSWD);
        activity.findViewById(R.id.login_btn).performClick();
        waitUntil(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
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
