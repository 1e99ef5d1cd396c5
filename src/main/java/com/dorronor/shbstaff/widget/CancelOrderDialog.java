/*
 * A dialog that asks for a free-text note. onClick passes the note to onOk only for the ok button,
 * then closes the dialog for any button.
 */
package com.dorronor.shbstaff.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;

import butterknife.ButterKnife;

import com.dorronor.shbstaff.R;

/**
 * Asks for a note; ok hands it to the caller, either button closes.
 */
public class CancelOrderDialog extends Dialog {
    EditText etNote;
    TextView title;
    TextView tvOk;
    TextView tvCancel;
    private final Consumer<String> onOk;

    public CancelOrderDialog(Context context, Consumer<String> onOk) {
        super(context);
        this.onOk = onOk;
        setContentView(R.layout.dialog_cancel_order);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_ok) {
            // The text is passed on as typed, so an empty field gives "" and the caller decides
            // whether that is allowed.
            onOk.accept(etNote.getText().toString());
        }
        dismiss();
    }
}
