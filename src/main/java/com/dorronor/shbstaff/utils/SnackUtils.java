/*
 * Wraps Snackbar to show a short message with an optional OK action.
 */
package com.dorronor.shbstaff.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackUtils {

    /**
     * Shows message under view's screen; a non-null action gets an OK button.
     */
    public static void show(View view, String message, View.OnClickListener action) {
        // Snackbar.make searches up from view for a suitable parent, so any view in the layout can
        // be passed.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        if (action != null) {
            snackbar.setAction(android.R.string.ok, action);
        }
        snackbar.show();
    }
}
