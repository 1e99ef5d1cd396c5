/*
 * A two-button dialog. The constructor fills in the title and the message and hides the row of
 * whichever one is empty. onClick, fed by the layout's buttons, runs onPositive only for the
 * positive button and then closes the dialog for either button.
 */
package com.dorronor.shbstaff.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.shbstaff.R;

/**
 * Asks the caller's question; the positive button runs onPositive, either button closes.
 */
public class CallDialog extends Dialog {
    TextView tipTitle;
    LinearLayout llTipTitle;
    TextView tipMessage;
    LinearLayout llTipMessage;
    TextView tipNegative;
    TextView tipPositive;
    private final Runnable onPositive;

    public CallDialog(Context context, String title, String message, Runnable onPositive) {
        super(context);
        this.onPositive = onPositive;
        setContentView(R.layout.dialog_call);
        // The text fields below are used straight after binding, so binding must follow
        // setContentView, which inflates the views.
        ButterKnife.bind(this);
        tipTitle.setText(title);
        // Null and "" both count as empty; for example, a null title hides llTipTitle and leaves
        // only the message showing.
        llTipTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tipMessage.setText(message);
        llTipMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tip_positive) {
            onPositive.run();
        }
        dismiss();
    }
}
