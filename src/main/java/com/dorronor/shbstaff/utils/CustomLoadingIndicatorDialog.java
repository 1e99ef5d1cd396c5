/*
 * Keeps at most one progress dialog in a static field; showing a new one dismisses the old one
 * first.
 */
package com.dorronor.shbstaff.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading dialog shown while a request runs.
 */
public class CustomLoadingIndicatorDialog {

    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context) {
        dismiss();
        dialog = new ProgressDialog(context);
        // Not cancelable, so only dismiss closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next show always
        // starts fresh.
        dialog = null;
    }
}
