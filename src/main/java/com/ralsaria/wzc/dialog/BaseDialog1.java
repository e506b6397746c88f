/*
 * Base for dialogs whose subclasses build their own content in init(). The constructor calls
 * init() right after the superclass is set up, before any subclass constructor body runs. Width
 * and centre gravity are applied later, in onCreate, using getContentWidth, which defaults to 80%
 * of the screen width. The two $ helpers are typed shortcuts for findViewById on the dialog or on
 * a given view.
 */
package com.ralsaria.wzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.utils.CommonUtils;

/**
 * dialog 基类 继承Dialog类
 */

public abstract class BaseDialog1 extends Dialog {
    protected Context mContext;

    public BaseDialog1(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowParams();
    }

    protected  void initWindowParams(){
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams x = dialogWindow.getAttributes();
        x.width = getContentWidth(mContext);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(x);
    }

    /**
     * 初始化控件
     */
    protected abstract void init();


    /**
     * 获取宽度 默认是屏幕宽度0.8
     * @param context
     * @return
     */
    protected int getContentWidth(Context context) {
        // Example: a 1000 px screen gives 800 px.
        return (int) (CommonUtils.getScreenWidth(context) * (0.8));
    }

    /**
     * 获取View控件
     * @param resId
     * @param <T>
     * @return
     */
    public <T extends View> T $(int resId){
        // The result type is inferred from the assignment target, and a mismatch throws
        // ClassCastException there.
        return findViewById(resId);
    }

    /**
     * 获取view里面的控件
     * @param view
     * @param resId
     * @param <T>
     * @return
     */
    public <T extends View> T $(View view , int resId){
        return view.findViewById(resId);
    }
}
