/*
 * Robolectric tests of the message list opened from MainActivity: paging on scroll, marking
 * messages read by tapping a row or the title button, a refresh while the server is down, and the
 * empty state. Paging is driven by selecting the last row and calling the list's scroll listener
 * with an idle state, since no real scrolling happens here.
 */
package com.dorronor.shbstaff;

import static android.os.Looper.getMainLooper;
import static android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorronor.shbstaff.activity.*;
import com.dorronor.shbstaff.model.Items;
import com.dorronor.shbstaff.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Backend.end();
    }

    @Test
    public void pagesMessagesAndMarksThemRead() throws Exception {
        MessageActivity activity = open(Backend.login());
        ListView list = activity.findViewById(R.id.message_list);
        // Pages hold 10 messages, so with 25 messages the loads give 10, then 20, then 25 rows.
        Backend.waitUntil(() -> list.getCount() == 10);
        assertRow(list, 0, "消息 1", "未读");

        list.setSelection(9);
        // Idled so the selection is laid out before the listener looks at the visible rows.
        shadowOf(getMainLooper()).idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, SCROLL_STATE_IDLE);
        Backend.waitUntil(() -> list.getCount() == 20);
        list.setSelection(19);
        shadowOf(getMainLooper()).idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, SCROLL_STATE_IDLE);
        Backend.waitUntil(() -> list.getCount() == 25);
        assertRow(list, 24, "消息 25", "未读");

        // Opening a message marks it read and reloads from the first page, so the count drops back
        // to 10.
        list.performItemClick(null, 0, 0);
        Backend.waitUntil(() -> list.getCount() == 10);
        assertRow(list, 0, "消息 1", "已读");
        assertRow(list, 2, "消息 3", "未读");

        // title_right marks every message read; the test waits until row 3 reports is_read as "1".
        Backend.click(activity, R.id.title_right);
        Backend.waitUntil(() -> ((Items) list.getItemAtPosition(2)).is_read.equals("1"));
        assertRow(list, 8, "消息 9", "已读");
    }

    @Test
    public void aRowStillShownAfterARefreshThatCannotReachTheServerCanBeTapped() throws Exception {
        MessageActivity activity = open(Backend.login());
        ListView list = activity.findViewById(R.id.message_list);
        Backend.waitUntil(() -> list.getCount() == 10);
        // The server stops after the first page, so the refresh below fails to connect while the
        // rows stay on screen.
        Backend.down();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called as a pull would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        Backend.waitUntil(list::isEnabled);
        // Passes if the tap raises nothing on the main thread, which Backend.end checks.
        list.performItemClick(null, 0, 0);
    }

    @Test
    public void emptyStaffSeesNoMessageAndBackCloses() throws Exception {
        MessageActivity activity = open(Backend.login("13800000002"));
        Backend.waitUntil(() -> activity.findViewById(R.id.no_message).getVisibility() == View.VISIBLE);
        Backend.click(activity, R.id.title_back);
        assertTrue(activity.isFinishing());
    }

    private static MessageActivity open(Intent main) {
        MainActivity activity = Backend.open(MainActivity.class, main);
        activity.findViewById(R.id.tv_message).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        return Backend.open(MessageActivity.class, next);
    }

    private static void assertRow(ListView list, int i, String content, String read) {
        // A fresh row is built from the adapter, so the check does not depend on which rows are on
        // screen.
        View row = list.getAdapter().getView(i, null, list);
        String time = Utils.convertDate(((Items) list.getItemAtPosition(i)).dateline, "yyyy-MM-dd HH:mm");
        assertEquals(content, ((TextView) row.findViewById(R.id.message_content)).getText().toString());
        assertEquals(time, ((TextView) row.findViewById(R.id.message_time)).getText().toString());
        assertEquals(read, ((TextView) row.findViewById(R.id.message_read)).getText().toString());
    }
}
