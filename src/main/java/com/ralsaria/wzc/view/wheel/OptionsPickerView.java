/*
 * Builds its whole layout in code: a bar with cancel, title and confirm above three equal-width
 * wheels, in a window pinned to the bottom of the screen. setPicker loads the lists and hides the
 * wheels it does not need. When linkage is on, the wheel listeners refresh the lower wheels.
 * Confirm dismisses the dialog, then returnData reports the current rows to the listener as
 * indices into the lists passed to setPicker.
 */
package com.ralsaria.wzc.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with one to three linked wheels and 取消/确定 buttons. With one list, 确定 reports
 * onOptionsSelect1(i1); with two, onOptionsSelect2(i1, i2); with three, onOptionsSelect(i1, i2, i3).
 * In linked mode the second wheel shows the children of the first wheel's row and the third
 * the children of the second's.
 */
public class OptionsPickerView<T> extends Dialog {

    /**
     * Only one of the three methods is called per confirm, chosen by which lists were given.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);

        void onOptionsSelect1(int options1);

        void onOptionsSelect2(int options1, int option2);
    }

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    /**
     * Kept so the listeners and returnData can look up child rows and tell how many wheels are in
     * use.
     */
    private List<T> options1Items;
    private List<? extends List<T>> options2Items;
    private List<? extends List<? extends List<T>>> options3Items;
    /**
     * Without linkage, the second and third wheels keep the rows setPicker loaded, whatever the
     * first wheel shows.
     */
    private boolean linkage;
    private OnOptionsSelectListener onOptionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        // Must come before setContentView, since window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton(context, "取消", R.color.color_ff999999, density);
        TextView title = new TextView(context);
        TextView submit = barButton(context, "确定", R.color.color_green, density);
        bar.addView(cancel);
        // Width 0 with weight 1 lets the title take all remaining space, pushing the two buttons
        // to the edges.
        bar.addView(title, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = new WheelView(context);
        wheel2 = new WheelView(context);
        wheel3 = new WheelView(context);
        for (WheelView wheel : new WheelView[]{wheel1, wheel2, wheel3}) {
            // Non-cyclic, so each wheel stops at its first and last row instead of wrapping
            // around.
            wheel.setCyclic(false);
            // Equal weights split the width evenly among the visible wheels; a GONE wheel gives up
            // its share to the others.
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the white root supply the only visible
            // background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Bottom gravity plus MATCH_PARENT width makes the dialog a full-width sheet at the
            // bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Cancel only dismisses; no listener method is called.
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            // Dismissing first does not reset the wheels, so returnData still reads the rows the
            // user left them on.
            dismiss();
            returnData();
        });
        // Example: when the first wheel settles on row 2, the second wheel shows
        // options2Items.get(2) from its first row and the third shows options3Items.get(2).get(0),
        // the children of that first row.
        wheel1.setOnItemSelectedListener(index -> {
            if (linkage && options2Items != null) {
                showChildren(wheel2, options2Items, index);
                if (options3Items != null) {
                    showChildren(wheel3, options3Items.get(index), 0);
                }
            }
        });
        wheel2.setOnItemSelectedListener(index -> {
            if (linkage && options3Items != null) {
                // The third wheel shows options3Items.get(i).get(index) for first-wheel row i,
                // again starting from its first row.
                showChildren(wheel3, options3Items.get(wheel1.getCurrentItem()), index);
            }
        });
    }

    private static TextView barButton(Context context, String text, int colorRes, float density) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(context.getResources().getColor(colorRes));
        // 15dp on each side, which is 30 pixels at density 2.
        int pad = (int) (15 * density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Shows lists.get(parent) on the wheel from its first row; an index past the end shows nothing. */
    private static <E> void showChildren(WheelView wheel, List<? extends List<E>> lists, int parent) {
        // Example: with three parent lists and parent 5, the wheel is left empty instead of
        // throwing.
        List<E> children = parent < lists.size() ? lists.get(parent) : null;
        // Copied into a new ArrayList, so later changes to the caller's list do not reach the
        // wheel.
        wheel.setAdapter(new ArrayWheelAdapter<>(children == null ? new ArrayList<E>() : new ArrayList<>(children)));
        // Reset to the first row so an index left from the previous list never points past the end
        // of the new one.
        wheel.setCurrentItem(0);
    }

    /** Text size of the wheels, in sp. */
    public void setTextSize(float size) {
        wheel1.setTextSize(size);
        wheel2.setTextSize(size);
        wheel3.setTextSize(size);
    }

    /** One wheel. */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null, false);
    }

    /**
     * Up to three wheels; null lists leave their wheel out. With linkage, options2Items.get(i) are
     * the rows under row i of the first wheel and options3Items.get(i).get(j) those under row j of
     * the second.
     */
    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
        // The first list is required: a null one fails here when it is copied.
        wheel1.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>(options1Items)));
        wheel1.setCurrentItem(0);
        // Visibility depends only on whether the list is null; an empty non-null list shows an
        // empty wheel.
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        if (options2Items != null) {
            // Both lower wheels start on the children of row 0, in linked and unlinked mode alike.
            showChildren(wheel2, options2Items, 0);
        }
        // The emptiness check keeps get(0) from failing on an empty list.
        if (options3Items != null && !options3Items.isEmpty()) {
            showChildren(wheel3, options3Items.get(0), 0);
        }
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.onOptionsSelectListener = listener;
    }

    private void returnData() {
        // Nothing is reported when there is no listener or before setPicker has run.
        if (onOptionsSelectListener == null || options1Items == null) {
            return;
        }
        int o1 = wheel1.getCurrentItem();
        // The callback is chosen the same way the wheels were hidden: by which lists are null.
        if (options2Items == null) {
            onOptionsSelectListener.onOptionsSelect1(o1);
        } else if (options3Items == null) {
            onOptionsSelectListener.onOptionsSelect2(o1, wheel2.getCurrentItem());
        } else {
            onOptionsSelectListener.onOptionsSelect(o1, wheel2.getCurrentItem(), wheel3.getCurrentItem());
        }
    }
}
