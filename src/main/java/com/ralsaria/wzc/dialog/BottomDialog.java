/*
 * A BaseDialog that spans the full screen width, wraps its content height, sits at the bottom of
 * the window and uses the my_dialog_style animation. It hands the layout to the base, which
 * inflates and shows it during construction.
 */
package com.ralsaria.wzc.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.utils.CommonUtils;

public class BottomDialog extends BaseDialog {

    public BottomDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected int getContentWidth(Context context) {
        return CommonUtils.getScreenWidth(context);
    }

    @Override
    protected int getAnimations() {
        return R.style.my_dialog_style;
    }

    @Override
    protected int getContentHeight(Context context) {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
