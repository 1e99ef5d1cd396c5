/*
 * Runs the launcher activity under Robolectric against the backend and waits for its WebView to
 * get a URL. It then renders the whole window into a PNG and prints each visible text and the
 * loaded URL. It asserts nothing, so it fails only if a step throws.
 */
package com.dorronor.shbstaff;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorronor.shbstaff.activity.ProtocolActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): the backend stand-in on 127.0.0.1, the
 * launcher activity pointed at it, its screen saved to target/start.png and its texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        WebView content = activity.findViewById(R.id.p_content);
        // The capture waits until the WebView's shadow has recorded a loaded URL, so the picture
        // and the printed URL show the screen after that load.
        Backend.waitUntil(() -> shadowOf(content).getLastLoadedUrl() != null);
        View screen = activity.getWindow().getDecorView();
        // At xhdpi (density 2) the qualifiers give a window of about 720 by 1280 pixels. NATIVE
        // graphics mode is what lets draw put real pixels into this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(screen);
        System.out.println("WebView loaded: " + shadowOf(content).getLastLoadedUrl());
        System.out.println("Screen saved to target/start.png");
    }

    /**
     * Walks the view tree depth-first. isShown also requires every ancestor to be visible, so
     * texts under hidden groups are skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("Text shown: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
