/*
 * Exercises the app's image viewer, withdrawal list adapter, clearable text field and dialogs on a
 * plain activity opened through Backend, checking what each shows and what each hands back. The
 * helper text reads a TextView by id, and click presses a view inside a dialog and requires that
 * the press closes it. tearDown calls Backend.end after every test.
 */
package com.dorronor.shbstaff;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorronor.shbstaff.activity.LookImageActivity;
import com.dorronor.shbstaff.adapter.TiXianDetailItemAdapter;
import com.dorronor.shbstaff.model.Items;
import com.dorronor.shbstaff.utils.Utils;
import com.dorronor.shbstaff.widget.*;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity.
     */
    private final Activity activity = Backend.open(Activity.class, null);

    @After
    public void tearDown() throws Exception {
        Backend.end();
    }

    @Test
    public void lookImageShowsPagesAndCloses() throws Exception {
        ArrayList<String> pics = new ArrayList<>();
        // The three PNGs are 1, 2 and 3 pixels wide, so each page's image can be told apart by its
        // bitmap width.
        for (int w = 1; w <= 3; w++) {
            File f = tmp.newFile();
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(w, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            pics.add("file://" + f);
        }
        // Page 1 is 0-based and selects the second picture, the 2-pixel one, while the counter
        // shows it 1-based as "2" of "3".
        Intent intent = new Intent(activity, LookImageActivity.class).putExtra("pics", pics).putExtra("page", 1);
        LookImageActivity look = Backend.open(LookImageActivity.class, intent);
        ViewPager pager = look.findViewById(R.id.look_img_pager);
        View root = look.getWindow().getDecorView();
        ImageView image = (ImageView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        // The image is read only once its drawable is set, since the check on the bitmap width
        // below needs it.
        Backend.waitUntil(() -> image.getDrawable() != null);
        assertEquals(2, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals("2", text(root, R.id.current_img));
        assertEquals("3", text(root, R.id.img_count));
        pager.setCurrentItem(2);
        assertEquals("3", text(root, R.id.current_img));
        // A tap on the picture and the back key must each finish the viewer; a second viewer is
        // opened for the back key because the first is already finishing.
        image.performClick();
        assertTrue(look.isFinishing());
        look = Backend.open(LookImageActivity.class, intent);
        look.onBackPressed();
        assertTrue(look.isFinishing());
    }

    @Test
    public void withdrawalRowsShowTheirStatus() {
        TiXianDetailItemAdapter adapter = new TiXianDetailItemAdapter(activity);
        // Status "2", "0" and "1" are expected to map in that order to the rejected, pending and
        // successful texts and colours. Only the rejected row shows its reason.
        adapter.setData(Arrays.asList(item("2"), item("0"), item("1")));
        String[] texts = {"提现被拒绝", "提现待审中", "提现成功"};
        int[] colors = {R.color.gGray, R.color.black, R.color.green};
        View row = null;
        for (int i = 0; i < 3; i++) {
            // Each row reuses the previous view as convertView. For example, row 1 gets row 0's
            // view, where the reason was visible, so the adapter must hide it and reset the colour
            // on reuse.
            row = adapter.getView(i, row, null);
            assertEquals(texts[i], text(row, R.id.tixian_status));
            assertEquals(activity.getColor(colors[i]), ((TextView) row.findViewById(R.id.tixian_status)).getCurrentTextColor());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.reject_reason).getVisibility());
        }
        // Only the last row is checked for time, account and amount; the amount is shown with a
        // leading minus sign.
        assertEquals("(" + Utils.convertDate("1700000000", "yyyy-MM-dd HH:mm") + ")", text(row, R.id.tixian_time));
        assertEquals("提现账户：alipay", text(row, R.id.account_info));
        assertEquals("-50", text(row, R.id.tixian_money));
        // A fresh view for the rejected item is used to read its reason text.
        assertEquals("原因(bad)", text(adapter.getView(0, null, null), R.id.reject_reason));
    }

    @Test
    public void clearEditTextShowsItsIconAndClears() {
        ClearEditText edit = new ClearEditText(activity);
        activity.setContentView(edit);
        edit.setText("abc");
        edit.requestFocus();
        shadowOf(getMainLooper()).idle();
        // Index 2 of getCompoundDrawables is the right-hand drawable, which should appear once the
        // field has text and focus.
        assertTrue(edit.getCompoundDrawables()[2] != null);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at x = width - 1 land on the right edge where the clear icon sits.
            // The text and the icon must then both be gone.
            edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, edit.getWidth() - 1, 5, 0));
        }
        assertEquals("", edit.getText().toString());
        assertNull(edit.getCompoundDrawables()[2]);
    }

    @Test
    public void dialogsHandTheirChoiceOn() {
        List<Object> got = new ArrayList<>();
        // An empty title hides the title row, while the message "m" keeps the message row shown.
        CallDialog call = new CallDialog(activity, "", "m", () -> got.add("call"));
        assertEquals(View.GONE, call.findViewById(R.id.ll_tip_title).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_tip_message).getVisibility());
        // The negative buttons close their dialogs without a callback. This is proven by the final
        // list, which holds only what the confirming views handed on.
        click(call, R.id.tip_negative);
        click(call, R.id.tip_positive);
        CancelOrderDialog cancel = new CancelOrderDialog(activity, got::add);
        click(cancel, R.id.tv_cancle);
        ((EditText) cancel.findViewById(R.id.et_note)).setText("far");
        // Confirming hands on the note typed into et_note, here "far".
        click(cancel, R.id.tv_ok);
        DownloadTTSDialog tts = new DownloadTTSDialog(activity, got::add);
        click(tts, R.id.xunfei);
        click(tts, R.id.google);
        ZhuanpaiTypeDialog type = new ZhuanpaiTypeDialog(activity, got::add);
        click(type, R.id.tv_cancel);
        click(type, R.id.ll_staff);
        click(type, R.id.tv_diaodu);
        // Each dialog's choices must arrive in click order, with the cancel buttons adding
        // nothing.
        assertEquals(Arrays.asList("call", "far", "xunfei", "google", ZhuanpaiTypeDialog.TYPE_STAFF, ZhuanpaiTypeDialog.TYPE_DIAODU), got);
    }

    private static Items item(String status) {
        Items item = new Items();
        item.status = status;
        item.reason = "bad";
        item.dateline = "1700000000";
        item.account_info = "alipay";
        item.money = "50";
        return item;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Shows the dialog before each press, so one dialog can be pressed several times. It drains
     * the main looper after showing and after clicking so that both take effect, then requires
     * that the press dismissed the dialog.
     */
    private static void click(Dialog dialog, int id) {
        dialog.show();
        shadowOf(getMainLooper()).idle();
        dialog.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
