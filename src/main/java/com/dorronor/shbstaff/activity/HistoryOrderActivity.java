/*
 * Shows orders on two swipeable pages, one with completed orders and one with abnormal orders,
 * under a two-tab indicator. From here the user can pick a date, open the filter screen, or leave.
 * initView has to run before initData, because initData fills the fields bound there with today's
 * date and the two fragments. A picked date goes to both fragments, but a result from the filter
 * screen goes only to the page on screen at that moment.
 */
package com.dorronor.shbstaff.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.dorronor.shbstaff.R;
import com.dorronor.shbstaff.adapter.IndicatorAdapter;
import com.dorronor.shbstaff.adapter.IndicatorEntry;
import com.dorronor.shbstaff.adapter.ViewPagerAdapter;
import com.dorronor.shbstaff.fragment.AbnormalFragment;
import com.dorronor.shbstaff.fragment.CompletedFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HistoryOrderActivity extends BaseActivity {

    /**
     * Request code for starting the filter screen. Its result comes back through onActivityResult
     * and is passed to the visible fragment.
     */
    public static final int REQUEST_CODE_FILTER_CONDITION=291;

    TextView titleName;
    TextView tvDate;
    ViewPager tabViewpager;
    ImageView ivSelect;
    MagicIndicator miIndicator;
    private int pageNum = 1;
    private CompletedFragment completedFragment;
    private AbnormalFragment abnormalFragment;
    private ViewPagerAdapter adapter;
    /**
     * A fragment's position in this list is its page index: 0 is the completed fragment and 1 the
     * abnormal one. onActivityResult relies on this index matching the ViewPager's current item.
     */
    List<Fragment> fragments = new ArrayList<>();
    View view;
    /**
     * year, month and day hold the date at startup. month is zero-based as Calendar returns it, so
     * one is added wherever it is shown or handed to the picker.
     */
    int year;
    int month;
    int day;


    @Override
    public void initView() {
        setContentView(R.layout.activity_history_order);
        // Binding must come before initNavigator, which uses miIndicator and tabViewpager.
        ButterKnife.bind(this);
        //初始化 MagicIndicator 数据
        initNavigator();
    }

    /**
     * Builds the tab strip from two entries whose second value starts at "0". Tapping a tab moves
     * the pager, and ViewPagerHelper.bind makes pager swipes move the indicator back in step.
     */
    private void initNavigator() {
        CommonNavigator navigator = new CommonNavigator(this);
        IndicatorAdapter commonNavigatorAdapter = new IndicatorAdapter();
        ArrayList<IndicatorEntry> entries = new ArrayList<>();
        entries.add(new IndicatorEntry("历史订单", "0"));
        entries.add(new IndicatorEntry("异常订单", "0"));
        commonNavigatorAdapter.setData(entries);
        //设置事件监听
        commonNavigatorAdapter.setOnTabSelectListener(position -> {
            tabViewpager.setCurrentItem(position);
            return Unit.INSTANCE;
        });
        navigator.setAdapter(commonNavigatorAdapter);
        navigator.setAdjustMode(true);
        miIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(miIndicator, tabViewpager);
    }

    @Override
    public void initData() {
        titleName.setText(R.string.更多订单);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DATE);
        // Shows month-day without the year. For example, Calendar month 2 and day 5 give "3-5".
        tvDate.setText((month + 1) + "-" + day);

        completedFragment = new CompletedFragment();
        abnormalFragment = new AbnormalFragment();

        fragments.add(completedFragment);
        fragments.add(abnormalFragment);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, this);
        tabViewpager.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the page currently shown gets the result, so a filter applied while the abnormal
        // tab is visible reaches AbnormalFragment alone. requestCode is not checked here.
        int currentItem = tabViewpager.getCurrentItem();
        Fragment fragment = fragments.get(currentItem);
        fragment.onActivityResult(requestCode,resultCode,data);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                Intent intent = new Intent(this, HistoryOrderFileterActivity.class);
                startActivityForResult(intent,REQUEST_CODE_FILTER_CONDITION);
                break;
            case R.id.ll_select_date:

                // The dialog is shown first, and its window content is then swapped for the
                // picker, laid out full width and centred.
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                DatePicker picker = new DatePicker(this);
                // The picker takes a one-based month, hence month + 1. It always opens on the
                // month stored at startup, because year and month are never updated after a pick.
                picker.setDate(year, month + 1);
                picker.setMode(DPMode.SINGLE);
                picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(String date) {
                        dialog.dismiss();
                        // Drops everything up to and including the first dash, so a year-month-day
                        // string shows as month-day. Both fragments still receive the full string.
                        String tDate = date.substring(date.indexOf("-") + 1);
                        tvDate.setText(tDate);
                        completedFragment.setDate(date);
                        abnormalFragment.setDate(date);
                    }
                });
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setContentView(picker, params);
                dialog.getWindow().setGravity(Gravity.CENTER);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }


}
