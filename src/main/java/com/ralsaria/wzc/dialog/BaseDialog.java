/*
 * Base for dialogs built from a layout resource. The constructor stores the context and layout id,
 * then init() inflates the layout and allows cancelling by an outside touch. It applies the
 * gravity, animation, width and height that subclasses supply through the overridable getters,
 * then shows the dialog at once. Because init() runs inside the constructor, these getters run
 * before any subclass field is assigned, so they can rely only on the context passed in.
 */
package com.ralsaria.wzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.utils.CommonUtils;

public abstract class BaseDialog extends Dialog {
    /** 弹出框的内容布局 **/
    protected View mContentView;
    /** 上下文 **/
    protected Context context;
    private int layoutId;

    public BaseDialog(Context context, int resId) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.layoutId = resId;
        init();
    }

    protected void init() {
        // Inflating with a null parent drops the root's own layout params; the size comes from the
        // window params set below.
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(mContentView);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(getGravity());
        window.setWindowAnimations(getAnimations());

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getContentWidth(context);
        params.height = getContentHeight(context);
        window.setAttributes(params);

        // Any exception from show() is printed and swallowed, which leaves the dialog constructed
        // but not shown.
        try {
            if (!isShowing()){
                show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected View getContentView() {
        return mContentView;
    }

    protected int getContentWidth(Context context) {
        return CommonUtils.getScreenWidth(context);
    }

    protected int getContentHeight(Context context) {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Returns the window animation style resource applied in init().
     */
    protected abstract int getAnimations();
}
