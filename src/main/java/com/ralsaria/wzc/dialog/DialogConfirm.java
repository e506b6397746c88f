/*
 * Centred two-button confirm dialog. The setters store the title, content and button labels in
 * fields, and show() copies them into the views after the window appears, so values set before a
 * show take effect on that show. ButterKnife binds the four TextViews and sends clicks on the two
 * buttons to onClick, which calls the matching listener method without dismissing. An outside
 * touch does not close the dialog, but back still cancels it.
 */
package com.ralsaria.wzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.utils.CommonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 弹窗 带双按钮
 */

public class DialogConfirm extends Dialog implements View.OnClickListener {


    TextView tv_title;
    TextView tv_content;
    TextView tv_cancel;
    TextView tv_confirm;
    private String title;
    private String content;
    private String leftText;
    private String rightText;
    private ConfirmDialogClickListener listener;
    private CharSequence spannableContent;

    /** 弹出框的内容布局 **/
    protected View mContentView;

    public DialogConfirm(Context context) {
        super(context, R.style.DialogStyle);
        // Content starts empty; the title and button labels start null until set.
        content = "";
        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_with_confirm, null);
        setContentView(mContentView);
        // Binding comes after setContentView so the layout's views exist; the generated binder
        // looks them up from the window's decor view.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (window != null){
            window.setGravity(Gravity.CENTER);
            // 0 means no window animation.
            window.setWindowAnimations(0);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getContentWidth(context);
            params.height = getContentHeight(context);
            window.setAttributes(params);
        }
    }

    protected int getContentWidth(Context context) {
        return (int) (CommonUtils.getScreenWidth(context) * 0.8);
    }

    protected int getContentHeight(Context context) {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void show() {
        super.show();
        // Runs on every show, so setter changes made between shows appear on the next one.
        initViews(mContentView);
    }

    protected void initViews(View view) {
        tv_title.setText(title);
        // Spannable content wins while it is set; setContent clears it. Example:
        // setSpannableStringContent then setContent with some text shows that plain text.
        tv_content.setText(spannableContent != null ? spannableContent : content);
        // A null label leaves the layout's own button text in place.
        if (leftText != null) {
            tv_cancel.setText(leftText);
        }

        if (rightText != null){
            tv_confirm.setText(rightText);
        }
    }

    /**
     * Hiding acts on the view at once and lasts across shows, because initViews never resets
     * visibility.
     */
    public void hideRightButton() {
        tv_confirm.setVisibility(View.GONE);
    }

    public void hideLeftButton() {
        tv_cancel.setVisibility(View.GONE);
    }

    /**
     * Null is ignored and the previous title is kept; a new title appears on the next show().
     */
    public void setTitle(String string) {
        if (string == null) return;
        this.title = string;
    }

    public void setSpannableStringContent(SpannableStringBuilder builder){
        // Writes straight to the view and is kept, so a later show() writes it again.
        spannableContent = builder;
        tv_content.setText(builder);
    }

    public TextView getTv_content(){
        return tv_content;
    }

    public void setContent(String string) {
        if(string == null) return;
        this.content = string;
        this.spannableContent = null;
    }

    public void setLeftButtonText(String string) {
        if (string == null) return;
        this.leftText = string;
    }

    public void setRightButtonText(String string) {
        if (string == null) return;
        this.rightText = string;
    }

    public void setOnClickListener(ConfirmDialogClickListener listener) {
        if (listener == null) return;
        // A null listener is ignored; with none set a button click does nothing.
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listener != null) listener.clickLeftBtn();
                break;
            case R.id.tv_confirm:
                if (listener != null) listener.clickRightBtn();
                break;
        }
        // Every click is also passed to the analytics tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ConfirmDialogClickListener {
        void clickLeftBtn();

        void clickRightBtn();
    }
}
