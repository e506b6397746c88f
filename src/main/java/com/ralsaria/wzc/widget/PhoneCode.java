/*
 * Builds a row of four display boxes and stacks a transparent, cursorless EditText on top of them
 * in a FrameLayout, so taps on the boxes land on the EditText and the keyboard types into it. All
 * input state lives in the EditText's text. After every change, the TextWatcher redraws the boxes
 * from that text and then calls the listener. The LengthFilter keeps the text at four characters
 * or fewer, so it never outgrows the four boxes.
 */
package com.ralsaria.wzc.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;

/**
 * Four-digit SMS code input: four boxes show the digits typed into a hidden number field laid over
 * them. Each change calls OnInputListener.onInput(); the fourth digit calls onSuccess(code).
 */
public class PhoneCode extends FrameLayout {

    public interface OnInputListener {
        void onSuccess(String code);

        void onInput();
    }

    private static final int CODE_LENGTH = 4;

    /**
     * cells[i] shows the i-th character of the code.
     */
    private final TextView[] cells = new TextView[CODE_LENGTH];
    private final EditText editText;
    private OnInputListener onInputListener;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            cell.setTextColor(getResources().getColor(R.color.color_ff333333));
            // A width of 0 with weight 1 splits the row evenly among the boxes, each 50dp tall;
            // the 12dp left margin goes only between boxes, not before the first.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (50 * density), 1);
            if (i > 0) {
                lp.leftMargin = (int) (12 * density);
            }
            row.addView(cell, lp);
            cells[i] = cell;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and background, together with the hidden cursor, leave only the boxes
        // visible.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Long press is turned off, so the long-press text menu does not open over the boxes.
        editText.setLongClickable(false);
        // Added after the row and matching the parent's size, so it lies on top of the boxes and
        // receives their touches.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes update first, even when no listener is set.
                showCode(s.toString());
                if (onInputListener != null) {
                    onInputListener.onInput();
                    // onSuccess follows onInput each time the text reaches four characters;
                    // deleting a digit and typing it again fires it again.
                    if (s.length() == CODE_LENGTH) {
                        onInputListener.onSuccess(s.toString());
                    }
                }
            }
        });
        // Draws the empty boxes at start, with the first box framed as the next one.
        showCode("");
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /** Focuses the code field and opens the keyboard for it. */
    public void showSoftInput() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Puts each digit into its box; the box waiting for the next digit gets the green frame. */
    private void showCode(String code) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Example: code "12" fills boxes 0 and 1, empties 2 and 3, and frames box 2 with
            // color_green; with four digits no index equals the length, so every frame uses
            // color_grey_e2.
            cells[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // Each box gets its own drawable so that its stroke colour can differ from its
            // neighbours'.
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(4 * density);
            frame.setStroke((int) Math.max(1, density), getResources().getColor(
                    i == code.length() ? R.color.color_green : R.color.color_grey_e2));
            cells[i].setBackground(frame);
        }
    }
}
