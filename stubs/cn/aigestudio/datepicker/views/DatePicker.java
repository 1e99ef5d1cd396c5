// Stand-in for the DatePicker library by AigeStudio (not served by any registry): only the members this app calls.
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import java.util.Calendar;

import cn.aigestudio.datepicker.cons.DPMode;

/** A month calendar: a "yyyy-M" header over rows of seven days; tapping a day reports it. */
public class DatePicker extends LinearLayout {
    public interface OnDatePickedListener {
        /** {@code date} is "yyyy-M-d", without zero padding. */
        void onDatePicked(String date);
    }

    private DPMode mode;
    private OnDatePickedListener listener;

    public DatePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);
    }

    /** Shows the given month; {@code month} is 1-based. */
    public void setDate(int year, int month) {
        removeAllViews();
        TextView header = new TextView(getContext());
        header.setText(year + "-" + month);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, dp(8), 0, dp(8));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Blank cells before day 1, so that each day sits under its weekday.
        int blanks = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;

        LinearLayout row = null;
        for (int cell = 0; cell < blanks + lastDay; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(7);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            LayoutParams cellParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            if (cell < blanks) {
                row.addView(new Space(getContext()), cellParams);
                continue;
            }
            int day = cell - blanks + 1;
            TextView dayView = new TextView(getContext());
            dayView.setText(String.valueOf(day));
            dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            dayView.setGravity(Gravity.CENTER);
            dayView.setPadding(0, dp(10), 0, dp(10));
            dayView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDatePicked(year + "-" + month + "-" + day);
                }
            });
            row.addView(dayView, cellParams);
        }
    }

    public void setMode(DPMode mode) {
        // The mode is stored and never read, so every tapped day is reported whatever the mode; in
        // the library, taps report a picked date through this listener only in SINGLE mode.
        this.mode = mode;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
