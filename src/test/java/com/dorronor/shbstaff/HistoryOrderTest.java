/*
 * Robolectric tests of the history screen reached from MainActivity. They check that its two
 * pages, the date picker dialog and the filter screen each reload the lists, reading order ids
 * straight from the ListViews. waitFor polls a list until its ids read exactly as given, pickDate
 * taps a day in the dialog, and filter drives HistoryOrderFileterActivity and hands its result
 * back by hand.
 */
package com.dorronor.shbstaff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.aigestudio.datepicker.views.DatePicker;
import com.dorronor.shbstaff.activity.HistoryOrderActivity;
import com.dorronor.shbstaff.activity.HistoryOrderFileterActivity;
import com.dorronor.shbstaff.activity.MainActivity;
import com.dorronor.shbstaff.model.Data;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class HistoryOrderTest {
    private HistoryOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        MainActivity main = Backend.open(MainActivity.class, Backend.login());
        Backend.click(main, R.id.tv_history);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryOrderActivity.class.getName(), intent.getComponent().getClassName());
        activity = Backend.open(HistoryOrderActivity.class, intent);
        // The first page loads as the screen opens; waiting for its rows keeps the tests from
        // reading a list that is still empty.
        waitFor(R.id.wait_receiving_list, "107 108 ");
    }

    @After
    public void tearDown() throws Exception {
        Backend.end();
    }

    @Test
    public void tabsFollowThePagerAndAPickedDateReloadsBothPages() throws Exception {
        // The indicator holds one container whose children are the tab views, in page order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.mi_indicator)).getChildAt(0);
        ViewPager pager = activity.findViewById(R.id.tab_viewpager);
        assertEquals("异常订单", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        // Clicking a tab moves the pager at once, but the second page's list fills only after its
        // request returns.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        waitFor(R.id.completed_list, "109 110 ");
        assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(0).isSelected());
        // Moving the pager directly must also move the tab selection back.
        pager.setCurrentItem(0);
        assertTrue(tabs.getChildAt(0).isSelected() && !tabs.getChildAt(1).isSelected());

        Calendar today = Calendar.getInstance(), yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        TextView date = activity.findViewById(R.id.tv_date);
        assertEquals(monthDay(today), date.getText().toString());
        pickDate(yesterday);
        assertEquals(monthDay(yesterday), date.getText().toString());
        // Both pages reload for the picked day, and the first page now shows only 107.
        waitFor(R.id.wait_receiving_list, "107 ");
        tabs.getChildAt(1).performClick();
        // Both pages have a view with the id no_data, so the second page's one is looked up under
        // the list's grandparent rather than from the activity.
        View abnormal = (View) activity.findViewById(R.id.completed_list).getParent().getParent();
        Backend.waitUntil(() -> abnormal.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        waitFor(R.id.completed_list, "");
        pickDate(today);
        waitFor(R.id.completed_list, "109 110 ");
        assertEquals(View.GONE, abnormal.findViewById(R.id.no_data).getVisibility());

        Backend.click(activity, R.id.title_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void filterResultReloadsTheCurrentPage() throws Exception {
        filter("108", R.id.iv_search);
        waitFor(R.id.wait_receiving_list, "108 ");
        // Clicked in order tv_week, tv_reset, tv_confirm: the reset undoes the search, so
        // confirming brings both orders back.
        filter("108", R.id.tv_week, R.id.tv_reset, R.id.tv_confirm);
        waitFor(R.id.wait_receiving_list, "107 108 ");

        ((ViewPager) activity.findViewById(R.id.tab_viewpager)).setCurrentItem(1);
        waitFor(R.id.completed_list, "109 110 ");
        filter("110", R.id.iv_search);
        waitFor(R.id.completed_list, "110 ");
        // Leaving through iv_back must change neither page: the second keeps 110 and the first
        // keeps 107 108.
        filter("109", R.id.iv_back);
        waitFor(R.id.completed_list, "110 ");
        waitFor(R.id.wait_receiving_list, "107 108 ");
    }

    private void filter(String orderNum, int... clicks) {
        Backend.click(activity, R.id.iv_select);
        // Robolectric records the start instead of running it, so the filter activity is opened
        // here from the recorded intent.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(HistoryOrderFileterActivity.class.getName(), started.getComponent().getClassName());
        Activity filter = Backend.open(HistoryOrderFileterActivity.class, started);
        ((EditText) filter.findViewById(R.id.et_search_order_num)).setText(orderNum);
        for (int id : clicks) {
            Backend.click(filter, id);
        }
        assertTrue(filter.isFinishing());
        // Robolectric does not pass results between activities by itself, so this delivers the
        // filter's result code and intent against the recorded start.
        shadowOf(activity).receiveResult(started, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    private void pickDate(Calendar day) throws InterruptedException {
        Backend.click(activity, R.id.ll_select_date);
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePicker picker = (DatePicker) find(dialog.getWindow().getDecorView(), v -> v instanceof DatePicker);
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            // The picker opens on this month: yesterday on the 1st is a month back.
            picker.setDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1);
        }
        String dayText = String.valueOf(day.get(Calendar.DATE));
        // The first TextView found depth-first whose text is the day number gets clicked, for
        // example "5" for the 5th.
        find(picker, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(dayText)).performClick();
        Backend.waitUntil(() -> !dialog.isShowing());
    }

    private static String monthDay(Calendar day) {
        // Calendar months start at zero, hence the +1: 7 March gives "3-7", with no padding.
        return (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DATE);
    }

    private void waitFor(int list, String ids) throws InterruptedException {
        Backend.waitUntil(() -> {
            StringBuilder shown = new StringBuilder();
            ListView view = activity.findViewById(list);
            // A list that does not exist yet counts as showing nothing, so "" also matches a
            // missing view. Each id is followed by a space, as in "107 108 ".
            for (int i = 0; view != null && i < view.getCount(); i++) {
                shown.append(((Data) view.getItemAtPosition(i)).order_id).append(' ');
            }
            return shown.toString().equals(ids);
        });
    }

    /**
     * A pre-order, depth-first search that returns null when no view in the tree matches.
     */
    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
