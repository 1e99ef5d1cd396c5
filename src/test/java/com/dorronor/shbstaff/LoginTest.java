/*
 * Robolectric tests of the two login screens, run against the server that Backend starts.
 * openLogin passes the agreement screen to reach NewLoginActivity, and logIn fills its fields and
 * taps login. The tests check what is stored in Hawk and Api, the message shown for each refused
 * input, and where each link leads.
 */
package com.dorronor.shbstaff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorronor.shbstaff.activity.MainActivity;
import com.dorronor.shbstaff.activity.NewLoginActivity;
import com.dorronor.shbstaff.activity.ProtocolActivity;
import com.dorronor.shbstaff.activity.RegisterActivity;
import com.dorronor.shbstaff.activity.UpdatePasswordActivity;
import com.dorronor.shbstaff.model.Api;
import com.dorronor.shbstaff.model.Data;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private NewLoginActivity login;

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Backend.end();
    }

    private Intent nextStarted() {
        // Takes the next start recorded for the login screen off Robolectric's queue, so each call
        // sees the start that follows.
        return shadowOf(login).getNextStartedActivity();
    }

    /** The launcher shows the server's agreement; confirm leads to the login screen. */
    private void openLogin() throws Exception {
        ProtocolActivity protocol = Backend.open(ProtocolActivity.class, null);
        WebView content = protocol.findViewById(R.id.p_content);
        // The page may load after the screen opens, so the test waits until some URL has been
        // loaded before checking which one.
        Backend.waitUntil(() -> shadowOf(content).getLastLoadedUrl() != null);
        assertEquals(Api.BASE_URL + "agreement/privacy_protocol.html", shadowOf(content).getLastLoadedUrl());
        Backend.click(protocol, R.id.b_confirm);
        login = Backend.open(NewLoginActivity.class, shadowOf(protocol).getNextStartedActivity());
    }

    private void logIn(String passwd) {
        ((EditText) login.findViewById(R.id.cet_phone)).setText(Backend.MOBILE);
        ((EditText) login.findViewById(R.id.cet_passwd)).setText(passwd);
        Backend.click(login, R.id.btn_login);
    }

    @Test
    public void newLoginStoresTheStaffAndMainListsItsOrders() throws Exception {
        openLogin();
        logIn(Backend.PASSWD);
        Backend.waitUntil(login::isFinishing);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A successful login stores the staff record, a token equal to Api.TOKEN and the source
        // "staff" in Hawk.
        assertEquals("1", Hawk.<Data>get("user").staff_id);
        assertEquals(Api.TOKEN, Hawk.get("token"));
        assertEquals("staff", Hawk.get("from"));
        // Nothing was logged under the RetrofitClient tag during the login.
        assertTrue(ShadowLog.getLogsForTag("RetrofitClient").isEmpty());
        ListView orders = Backend.open(MainActivity.class, main).findViewById(R.id.wait_receiving_list);
        // Orders appearing shows that the server accepts the token the login stored.
        Backend.waitUntil(() -> orders.getAdapter().getCount() > 0);
    }

    @Test
    public void newLoginRefusesEmptyAndWrongPasswords() throws Exception {
        openLogin();
        // The empty password is refused with a toast, which is checked straight after the click
        // without waiting.
        logIn("");
        assertEquals(login.getString(R.string.账号和密码不能为空), ShadowToast.getTextOfLatestToast());
        logIn("wrong");
        // The server refuses a wrong password, and its message appears in a Snackbar once the
        // reply arrives.
        Backend.waitUntil(() -> login.findViewById(R.id.snackbar_text) != null);
        assertEquals("账号或密码错误", ((TextView) login.findViewById(R.id.snackbar_text)).getText().toString());
        // Neither refusal closes the screen or stores a staff record in Hawk.
        assertTrue(!login.isFinishing() && Hawk.get("user") == null);
    }

    @Test
    public void newLoginLinks() throws Exception {
        openLogin();
        EditText passwd = login.findViewById(R.id.cet_passwd);
        Backend.click(login, R.id.iv_express);
        // Only the variation bits are compared, so other flags, such as the text class, don't
        // matter.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, passwd.getInputType() & InputType.TYPE_MASK_VARIATION);
        Backend.click(login, R.id.tv_enter);
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        Backend.click(login, R.id.tv_forget_pwd);
        Intent forgot = nextStarted();
        assertEquals(UpdatePasswordActivity.class.getName(), forgot.getComponent().getClassName());
        Backend.click(login, R.id.p_yinsi);
        assertEquals(Api.privacy_policy, nextStarted().getDataString());
        // The forgot-password screen is opened from its recorded intent to check that its back
        // arrow finishes it.
        UpdatePasswordActivity screen = Backend.open(UpdatePasswordActivity.class, forgot);
        Backend.click(screen, R.id.title_back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loginActivityLogsInThroughItsOwnViews() throws Exception {
        // Covers the older LoginActivity, which is the screen Backend.login drives for the other
        // tests.
        assertEquals(MainActivity.class.getName(), Backend.login().getComponent().getClassName());
        assertEquals(Api.TOKEN, Hawk.get("token"));
    }
}
