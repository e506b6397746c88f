/*
 * Abstract alert dialog. A subclass supplies the title and message and may override the button
 * labels, and the constructor fills the dialog_custom layout with them. Positive and negative
 * clicks go to an optional listener. Type 1 turns it into a single-button dialog. Clicks do not
 * dismiss the dialog; the listener receives the dialog so it can close it.
 */
package com.ralsaria.wzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public abstract class CustomDialog extends Dialog implements
        View.OnClickListener {

    private CusomAlertDialogClickListener cusomAlertDialogClickListener;

    public CustomDialog(final Context context, int type, final CusomAlertDialogClickListener cusomAlertDialogClickListener) {
        super(context, R.style.CustomDialog);

        this.cusomAlertDialogClickListener = cusomAlertDialogClickListener;

        setContentView(R.layout.dialog_custom);
        TextView tittle = findViewById(R.id.dialog_tittle);
        TextView dialog_message = findViewById(R.id.dialog_message);
        // These abstract methods run inside this constructor, before a subclass's own fields are
        // assigned. If either one throws, the title and the message both fall back to the default
        // texts, even when the title had already been set.
        try {
            tittle.setText(setTitleText());
            dialog_message.setText(setMessageText());
        } catch (Exception e) {
            tittle.setText("提示");
            dialog_message.setText("无法获得错误信息");
        }

        Button dialog_btn_positive = findViewById(R.id.dialog_btn_positive);
        dialog_btn_positive.setOnClickListener(this);
        Button dialog_btn_negative = findViewById(R.id.dialog_btn_negative);
        dialog_btn_negative.setOnClickListener(this);

        // Same fallback for the labels: one failing getter resets both buttons.
        try {
            dialog_btn_positive.setText(setPositiveText());
            dialog_btn_negative.setText(setNegativeText());
        } catch (Exception e) {
            dialog_btn_positive.setText("确定");
            dialog_btn_negative.setText("取消");
        }
        // Type 1 hides the negative button and the divider and gives the positive button the
        // shape_dialog_bottom background; any other type keeps both buttons.
        if (type == 1) {
            dialog_btn_negative.setVisibility(View.GONE);
            dialog_btn_positive.setBackgroundResource(R.drawable.shape_dialog_bottom);
            findViewById(R.id.dialog_bottom_line).setVisibility(View.GONE);
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_btn_positive:
                // With a null listener the click is ignored.
                if (cusomAlertDialogClickListener != null){
                    cusomAlertDialogClickListener.onPositivieButtonClicked(this);
                }
                break;
            case R.id.dialog_btn_negative:
                if (cusomAlertDialogClickListener != null){
                    cusomAlertDialogClickListener.onNegativeButtonClicked(this);
                }
                break;
        }
        // Every click is also passed to the analytics tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 设置标题文本
    protected abstract String setTitleText();

    // 设置提示内容
    protected abstract String setMessageText();

    // 设置确定按钮文本
    public String setPositiveText() {

        // Default label; subclasses override it to change the button text.
        return "确定";
    }

    // 设置取消按钮文本
    public String setNegativeText() {

        return "取消";
    }


    public interface CusomAlertDialogClickListener {
        void onPositivieButtonClicked(CustomDialog alertDialog);
        void onNegativeButtonClicked(CustomDialog alertDialog);
    }


}
