/*
 * Construction starts nothing; setTextFormat runs the first tick at once. Each tick redraws the
 * text and posts the next tick a second later until nothing remains. Detaching from the window
 * cancels the pending tick.
 */
package com.dorronor.shbstaff.widget;

import android.content.Context;
import android.widget.Button;

/**
 * A button that shows the time left until mEndTime (seconds since 1970), once a second, and stops
 * at zero.
 */
public class CountdownButton extends Button {

    public interface TextFormat {
        String format(long remaining);
    }

    private long mEndTime;
    private TextFormat textFormat;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Drops any pending tick first, so calling setTextFormat again never leaves two ticks
            // posted.
            removeCallbacks(this);
            // Counts whole seconds, floored at zero. With mEndTime two seconds ahead, the text
            // goes 2, 1, 0, and the tick at 0 posts nothing more.
            long remaining = Math.max(0, mEndTime - System.currentTimeMillis() / 1000);
            setText(textFormat.format(remaining));
            if (remaining > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public CountdownButton(Context context) {
        super(context);
    }

    public void setMEndTime(long endTime) {
        mEndTime = endTime;
    }

    public void setTextFormat(TextFormat textFormat) {
        this.textFormat = textFormat;
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
