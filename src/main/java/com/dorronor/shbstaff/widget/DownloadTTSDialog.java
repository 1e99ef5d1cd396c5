/*
 * A dialog that offers two speech engines. onClick turns the tapped view into an engine name for
 * onChoose, then closes the dialog.
 */
package com.dorronor.shbstaff.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Consumer;

import butterknife.ButterKnife;

import com.dorronor.shbstaff.R;

/**
 * Asks which speech engine to download and hands "xunfei" or "google" to the caller.
 */
public class DownloadTTSDialog extends Dialog {
    TextView xunfei;
    TextView google;
    private final Consumer<String> onChoose;

    public DownloadTTSDialog(Context context, Consumer<String> onChoose) {
        super(context);
        this.onChoose = onChoose;
        setContentView(R.layout.dialog_download_tts);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        // Any view other than xunfei yields "google", so every click that reaches this method
        // passes on a choice.
        onChoose.accept(view.getId() == R.id.xunfei ? "xunfei" : "google");
        dismiss();
    }
}
