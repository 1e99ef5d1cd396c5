/*
 * A dialog that picks the transfer target. onViewClicked maps the staff row to TYPE_STAFF and the
 * diaodu text to TYPE_DIAODU, hands that value to onChoose, and closes the dialog on any click.
 */
package com.dorronor.shbstaff.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;

import butterknife.ButterKnife;

import com.dorronor.shbstaff.R;

/**
 * Asks whom an order is transferred to and hands the type to the caller; cancel only closes.
 */
public class ZhuanpaiTypeDialog extends Dialog {
    /**
     * These are the only two integers onChoose ever receives.
     */
    public static final int TYPE_STAFF = 1;
    public static final int TYPE_DIAODU = 2;

    LinearLayout llStaff;
    TextView tvDiaodu;
    TextView tvCancel;
    private final Consumer<Integer> onChoose;

    public ZhuanpaiTypeDialog(Context context, Consumer<Integer> onChoose) {
        super(context);
        this.onChoose = onChoose;
        setContentView(R.layout.dialog_zhuanpai_type);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_staff) {
            onChoose.accept(TYPE_STAFF);
        } else if (view.getId() == R.id.tv_diaodu) {
            onChoose.accept(TYPE_DIAODU);
        }
        dismiss();
    }
}
