/*
 * Shows a dialog with a title, a message, and OK and cancel buttons, reporting each press and
 * every dismissal to a DialogInterface callback. init() runs from the base constructor, loads the
 * layout and wires the views, so the setters work right after construction. A press first calls
 * its own callback method, then dismisses the dialog, which also fires DismissListener.
 */
package com.ralsaria.wzc.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 带两个按钮弹窗
 */

public class ButtonDialog extends BaseDialog1 implements View.OnClickListener, android.content.DialogInterface.OnDismissListener {
    private com.ralsaria.wzc.dialog.DialogInterface mDialogInterface;
    private TextView title;
    private TextView msg;
    private TextView cancelbtn;
    private TextView okbtn;

    public ButtonDialog(Context context, com.ralsaria.wzc.dialog.DialogInterface dialogInterface) {
        super(context);
        mDialogInterface = dialogInterface;
    }

    @Override
    protected void init() {
        setContentView(R.layout.dialog_button);

        okbtn = $(R.id.ok_bt);
        okbtn.setOnClickListener(this);
        cancelbtn = $(R.id.cancle_bt);
        cancelbtn.setOnClickListener(this);
        title =  $(R.id.dialog_tittle);
        msg =  $(R.id.tv_msg);
        setOnDismissListener(this);
        // With cancelable off, neither back nor an outside touch closes the dialog; only the
        // buttons or a direct dismiss() do.
        setCancelable(false);
    }

    public TextView getOkbtn() {
        return okbtn;
    }

    public void setTitleText(String txt) {
        title.setText(txt);
    }

    public void hideCancelButton() {
        cancelbtn.setVisibility(View.GONE);
    }

    public void setMsgText(String txt) {
        msg.setText(txt);
    }

    public void setOkButton(String txt) {
        okbtn.setText(txt);
    }

    public void setCancelBtnText(String txt){
        cancelbtn.setVisibility(View.VISIBLE);
        // Also undoes an earlier hideCancelButton().
        cancelbtn.setText(txt);
    }

    public TextView getMsgTextView() {
        return msg;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_bt:
                // CancelListener runs before dismiss(), and dismiss() then triggers
                // DismissListener, so one press yields two callbacks in that order.
                mDialogInterface.CancelListener();
                dismiss();
                break;
            case R.id.ok_bt:
                mDialogInterface.OkListener();
                dismiss();
                break;
        }
        // Every click, matched or not, is passed to the analytics tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialogInterface) {
        mDialogInterface.DismissListener();
    }
}
