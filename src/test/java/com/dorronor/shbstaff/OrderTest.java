/*
 * Robolectric tests of the order list on MainActivity and of OrderDetailsViewModel, run against
 * Backend's server. A row is found by the order id at the start of its tv_order text; buttons
 * returns that row's button strip, labels joins its captions as "a|b|", and tap clicks a button by
 * index. After each tap the tests wait for the labels, toast or dialog the reply should produce,
 * including when the server is down.
 */
package com.dorronor.shbstaff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorronor.shbstaff.activity.MainActivity;
import com.dorronor.shbstaff.fragment.CompletedFragment;
import com.dorronor.shbstaff.model.LineInfoBean;
import com.dorronor.shbstaff.utils.OrderOperatorKt;
import com.dorronor.shbstaff.viewmodel.OrderDetailResult;
import com.dorronor.shbstaff.viewmodel.OrderDetailsViewModel;
import com.dorronor.shbstaff.widget.CountdownButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private ListView list;

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Backend.end();
    }

    private void open() throws Exception {
        list = Backend.open(MainActivity.class, Backend.login()).findViewById(R.id.wait_receiving_list);
        // The staff's first list holds 7 orders; waiting for all of them ensures every row exists
        // before it is searched.
        Backend.waitUntil(() -> list.getAdapter().getCount() == 7);
    }

    /** The buttons of order id's row, or null when the list has no such row. */
    private ViewGroup buttons(String id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // The id plus a space keeps "10" from matching the row of "101".
            if (((TextView) row.findViewById(R.id.tv_order)).getText().toString().startsWith(id + " ")) {
                return row.findViewById(R.id.ll_buttons);
            }
        }
        return null;
    }

    private String labels(String id) {
        ViewGroup b = buttons(id);
        String s = "";
        // A missing row gives "", and a row with one button gives, for example, "抢单|".
        for (int i = 0; b != null && i < b.getChildCount(); i++) s += ((TextView) b.getChildAt(i)).getText() + "|";
        return s;
    }

    private void tap(String id, int button) {
        // Throws if the row is gone, since buttons returns null in that case.
        buttons(id).getChildAt(button).performClick();
    }

    @Test
    public void grabThenApplyForAndCancelTransfer() throws Exception {
        open();
        assertEquals("抢单|", labels("101"));
        tap("101", 0);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The grab shows a ProgressDialog at once and hides it when the reply comes back.
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        Backend.waitUntil(() -> labels("101").equals("申请转派|已取件|"));
        assertFalse(loading.isShowing());
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        tap("101", 0);
        // Idled so that the transfer-type dialog opened by 申请转派 is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_staff).performClick();
        Backend.waitUntil(() -> labels("101").equals("转派取消|转派中|"));
        tap("101", 0);
        Backend.waitUntil(() -> labels("101").equals("申请转派|已取件|"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dispatchedAndOfferedOrdersShowRefuseAndACountdownToZero() throws Exception {
        open();
        // The regex accepts 04:xx or 05:xx, which leaves room for time to pass before the check.
        assertTrue(labels("102").matches("拒接\\|抢单 0[45]:\\d\\d\\|"));
        assertTrue(labels("106").startsWith("拒接|抢单 0"));
        assertEquals("", labels("110"));
        // The second button of the second row on screen is the countdown; its end is moved to two
        // seconds ahead.
        CountdownButton countdown = (CountdownButton) ((ViewGroup) list.getChildAt(1).findViewById(R.id.ll_buttons)).getChildAt(1);
        countdown.setMEndTime(System.currentTimeMillis() / 1000 + 2);
        Backend.waitUntil(() -> ticked(countdown, "抢单 00:01"));
        Backend.waitUntil(() -> ticked(countdown, "抢单 00:00"));
        shadowOf(Looper.getMainLooper()).idle();
        // No task left on the main looper shows that the tick at zero posted no further tick.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    private boolean ticked(TextView view, String text) {
        // Each poll lets 100 ms of looper time pass, so a tick due a second later gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return view.getText().toString().equals(text);
    }

    @Test
    public void inShopStartAndConfirmCompleteAnOrderAndAStaleTapShowsTheServersMessage() throws Exception {
        open();
        tap("104", 1);
        // The second button moves the order forward: from 已到店 to 开始配送, then to 确认送达.
        Backend.waitUntil(() -> labels("104").equals("申请转派|开始配送|"));
        assertEquals("已到店", ShadowToast.getTextOfLatestToast());
        tap("104", 1);
        Backend.waitUntil(() -> labels("104").equals("申请转派|确认送达|"));
        assertEquals("开始服务", ShadowToast.getTextOfLatestToast());
        View confirm = buttons("104").getChildAt(1);
        confirm.performClick();
        Backend.waitUntil(() -> buttons("104") == null);
        // The kept button belongs to a row that is no longer listed; the server refuses its
        // request, and its message is shown as a toast.
        confirm.performClick();
        Backend.waitUntil(() -> "订单状态不允许此操作".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailAndRoutesOfAnOrderAndTheServersMessageForAnUnknownOne() throws Exception {
        Backend.login();
        // The view model is used directly, without a screen, after a login that supplies the
        // token.
        OrderDetailsViewModel model = new OrderDetailsViewModel(RuntimeEnvironment.getApplication());
        model.requestOrderDetail("105");
        model.requestAllRoutes("105");
        Backend.waitUntil(() -> model.getOrderDetail().getValue() != null && model.getLines().getValue() != null);
        OrderDetailResult detail = (OrderDetailResult) model.getOrderDetail().getValue();
        assertEquals(3, detail.getData().order_status);
        List<LineInfoBean> lines = model.getLines().getValue();
        assertEquals("商家街 5 号店", lines.get(0).address);
        assertEquals("幸福路 5 号", lines.get(1).address);
        model.requestOrderDetail("999");
        // The loading flag is set as soon as the request is made.
        assertTrue(model.getShowLoadingDialog().getValue());
        Backend.waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(model.getShowLoadingDialog().getValue());
        // A failed lookup leaves the last detail in place.
        assertEquals(detail, model.getOrderDetail().getValue());
        Backend.down();
        model.requestOrderDetail("105");
        model.requestAllRoutes("105");
        Backend.waitUntil(() -> !model.getShowLoadingDialog().getValue());
        // With the server down, the detail result carries the error and the route lines keep their
        // last value.
        assertNotNull(model.getOrderDetail().getValue().getE());
        assertEquals(lines, model.getLines().getValue());
    }

    @Test
    public void anOperationThatCannotReachTheServerHidesTheLoadingAndShowsNoNet() throws Exception {
        open();
        Backend.down();
        tap("101", 0);
        Dialog loading = ShadowDialog.getLatestDialog();
        View noNet = list.getRootView().findViewById(R.id.no_net);
        Backend.waitUntil(() -> !loading.isShowing() && noNet.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEmptyFirstPageShowsNoDataAndATapOnItReloads() throws Exception {
        MainActivity main = Backend.open(MainActivity.class, Backend.login());
        CompletedFragment completed = new CompletedFragment();
        // The date is set before the fragment is attached, so its first load is for 2000-01-01,
        // and the test expects that load to be empty.
        completed.setDate("2000-01-01");
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_orders, completed).commitNow();
        View noData = completed.getView().findViewById(R.id.no_data);
        Backend.waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        // With the date cleared, tapping no_data reloads the list, and two orders appear.
        completed.setDate(null);
        noData.performClick();
        list = completed.getView().findViewById(R.id.wait_receiving_list);
        Backend.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void toIntValueIsZeroForABlankOrNonNumberId() {
        // Blank and non-numeric ids convert to 0 instead of throwing.
        assertEquals(0, OrderOperatorKt.toIntValue(" "));
        assertEquals(0, OrderOperatorKt.toIntValue("x1"));
        assertEquals(12, OrderOperatorKt.toIntValue("12"));
    }
}
