/*
 * Collects the history filter's conditions and hands them back as the activity result. Every tap
 * comes to onViewClicked. Search returns only the order number, while confirm returns the order
 * number and both dates, each only when it is not blank after trimming. The week and month
 * shortcuts and the date picker fill the two date views as text, which confirm then reads back.
 * Back finishes without setting a result, so the caller gets the platform's default cancelled
 * code.
 */
package com.dorronor.shbstaff.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.dorronor.shbstaff.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The history filter: an order number, or a time span. Its result holds the conditions set, under
 * the names that the order list request sends.
 */
public class HistoryOrderFileterActivity extends BaseActivity {
    ImageView imageView;
    ImageView ivBack;
    TextView tvTitle;
    EditText etSearchOrderNum;
    ImageView ivSearch;
    TextView tvWeek;
    TextView tvMonth;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvReset;
    TextView tvConfirm;

    @Override
    public void initView() {
        setContentView(R.layout.activity_history_order_fileter);
        ButterKnife.bind(this);
    }

    /**
     * The views are read straight from their fields, so this must run only after initView has
     * bound them. A fresh Intent is made on every tap, but only the search and confirm branches
     * use it.
     */
    public void onViewClicked(View view) {
        Intent data = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                putIfSet(data, "order_num", etSearchOrderNum);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.tv_week:
                setLastDays(7);
                break;
            case R.id.tv_month:
                setLastDays(30);
                break;
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                pickDate((TextView) view);
                break;
            case R.id.tv_reset:
                etSearchOrderNum.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                break;
            case R.id.tv_confirm:
                putIfSet(data, "order_num", etSearchOrderNum);
                putIfSet(data, "start_time", tvStartTime);
                putIfSet(data, "end_time", tvEndTime);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    /**
     * Blank or whitespace-only text adds no extra at all, so the receiver sees a missing key
     * rather than an empty value.
     */
    private void putIfSet(Intent data, String name, TextView view) {
        String value = view.getText().toString().trim();
        if (!TextUtils.isEmpty(value)) {
            data.putExtra(name, value);
        }
    }

    /**
     * The span from days ago to today, as yyyy-M-d like the date picker gives.
     */
    private void setLastDays(int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        tvEndTime.setText(format.format(calendar.getTime()));
        // The end date is written before the calendar steps back. If today is day 10 of a month, 7
        // sets the start to day 3; Calendar.add borrows from the month and year when the span
        // crosses them.
        calendar.add(Calendar.DATE, -days);
        tvStartTime.setText(format.format(calendar.getTime()));
    }

    private void pickDate(TextView target) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show comes first, so that the window content set below replaces what the dialog installs
        // when it is shown.
        dialog.show();
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        // Calendar months count from 0, so the +1 turns them into 1 to 12 before they go to the
        // picker.
        picker.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        picker.setMode(DPMode.SINGLE);
        // SINGLE mode reports one date string. It goes into whichever view was tapped, start or
        // end, and the dialog closes.
        picker.setOnDatePickedListener(date -> {
            dialog.dismiss();
            target.setText(date);
        });
        dialog.getWindow().setContentView(picker, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
