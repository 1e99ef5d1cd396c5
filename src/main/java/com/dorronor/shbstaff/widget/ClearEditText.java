/*
 * An AppCompatEditText that shows a clear icon at its right edge while it has focus and holds
 * text, and empties the text when that icon is tapped. The view registers itself as its own touch,
 * focus and text listener. It overrides the public listener setters so that a caller's listener is
 * stored and called from its own handlers instead of replacing them. Focus changes and text edits
 * decide whether the icon shows, and onTouch checks the icon's visible flag to decide whether a
 * tap belongs to the icon.
 */
package com.dorronor.shbstaff.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dorronor.shbstaff.R;
import com.dorronor.shbstaff.utils.Utils;

public class ClearEditText extends AppCompatEditText implements View.OnTouchListener,
        View.OnFocusChangeListener, TextWatcher {

    /**
     * The clear icon is wrapped and tinted once in init, and shown or hidden by putting it into
     * the right compound drawable slot.
     */
    private Drawable mClearTextIcon;

    /**
     * These hold listeners passed to the public setters. They may be null, and the internal
     * handlers forward to them.
     */
    private View.OnTouchListener mOnTouchListener;
    private View.OnFocusChangeListener mOnFocusChangeListener;

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mClearTextIcon = DrawableCompat.wrap(ContextCompat.getDrawable(context,R.mipmap.btn_reset));
        // Wrapping before tinting lets the tint apply to this copy, and it takes the hint text
        // color.
        DrawableCompat.setTint(mClearTextIcon, getCurrentHintTextColor());
        // setCompoundDrawables draws using the drawable's existing bounds, so the bounds must be
        // set here, at 20 dp square.
        mClearTextIcon.setBounds(0, 0, Utils.dipToPx(context,20),Utils.dipToPx(context,20));

        setClearIconVisible(false);
        // super is called because the overridden setters below only store the listener, which
        // would leave this view's own handlers unregistered.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        mOnFocusChangeListener = l;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        mOnTouchListener = l;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On gaining focus the icon shows only for non-empty text, and on losing focus it always
        // hides.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int x = (int) event.getX();
        // The tap zone is the strip from the right edge, less the right padding, less the icon's
        // intrinsic width, not its 20 dp bounds. For example, width 400, padding 10 and an
        // intrinsic width of 48 give x > 342.
        if (mClearTextIcon.isVisible() && x > getWidth() - getPaddingRight() - mClearTextIcon.getIntrinsicWidth()) {
            // The text is cleared only on ACTION_UP, so a press that begins in the zone and is
            // cancelled leaves the text alone.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                setText("");
            }
            // Every event in the icon zone is consumed, so the field does not move the cursor or
            // pass the event to the caller's listener.
            return true;
        }
        // With no caller listener this returns false, so the normal EditText touch handling still
        // runs.
        return mOnTouchListener != null && mOnTouchListener.onTouch(v, event);
    }

    @Override
    final public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check on focus keeps the icon hidden when the text is set programmatically on an
        // unfocused field. setText("") from onTouch lands here with length 0 and hides the icon.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}

    private void setClearIconVisible(boolean visible) {
        // The visible flag is what onTouch reads, so it must match whether the icon is installed
        // in the right slot.
        mClearTextIcon.setVisible(visible, false);
        final Drawable[] compoundDrawables = getCompoundDrawables();
        // The left, top and bottom drawables are carried over, and only the right slot is swapped.
        setCompoundDrawables(
                compoundDrawables[0],
                compoundDrawables[1],
                visible ? mClearTextIcon : null,
                compoundDrawables[3]
        );
    }
}
