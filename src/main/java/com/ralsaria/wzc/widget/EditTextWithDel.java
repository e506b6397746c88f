/*
 * Keeps the clear icon in the right compound-drawable slot and shows or hides it through
 * updateDelDrawable whenever the text or the focus changes. onTouchEvent then treats a release
 * whose x falls in the icon's strip at the right edge as a tap on the icon. Because the hit test
 * checks that slot, the strip acts as a button only while the icon is shown.
 */
package com.ralsaria.wzc.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear button at its right end, shown while the field has focus and text; a tap
 * on the button empties the field.
 */
public class EditTextWithDel extends EditText {

    /**
     * Bounds are set once in init, and onTouchEvent reads the drawable's width to size the hit
     * area.
     */
    private Drawable delDrawable;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        delDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        // setCompoundDrawables uses the drawable's own bounds, so it needs them set; here the icon
        // is an 18dp square.
        delDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDelDrawable();
            }
        });
        // Runs once at construction so the icon state matches the initial focus and text.
        updateDelDrawable();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDelDrawable();
    }

    private void updateDelDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // changes.
        setCompoundDrawables(drawables[0], drawables[1], show ? delDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reacts only to ACTION_UP, so down and move events still reach EditText. Example: width
        // 300, right padding 10 and an icon 36 wide give a hit area of x >= 254.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - delDrawable.getBounds().width()) {
            // Clearing the text fires afterTextChanged, which hides the icon again; returning true
            // keeps the release from reaching EditText.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
