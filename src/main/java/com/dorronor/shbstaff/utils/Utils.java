/*
 * Small helpers: appending crash traces to a file, formatting times given as strings of seconds,
 * and converting dp to pixels.
 */
package com.dorronor.shbstaff.utils;

import android.content.Context;

import com.dorronor.shbstaff.widget.BaseApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * Appends the exception's stack trace to crash.log in the app's files folder.
     */
    public static void saveCrashInfo2File(Exception e) {
        e.printStackTrace();
        // Needs the BaseApplication instance to exist already.
        File file = new File(BaseApplication.getInstance().getFilesDir(), "crash.log");
        // FileWriter in append mode keeps earlier crashes in the file, and a failed write is
        // silently dropped.
        try (PrintWriter writer = new PrintWriter(new FileWriter(file, true))) {
            writer.println(new Date());
            e.printStackTrace(writer);
        } catch (IOException ignored) {
        }
    }

    /**
     * Formats a time given in seconds since 1970, e.g. "1700000000" with "yyyy-MM-dd".
     */
    public static String convertDate(String seconds, String pattern) {
        // A null or non-numeric string throws NumberFormatException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000));
    }

    public static int dipToPx(Context context, int dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5 +
        // 0.5 = 5.0, so 5, and 10 dip at density 2.625 gives 26.75, so 26.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
