/*
 * Shows a general confirm dialog with a title, a message and OK and cancel buttons, whose texts
 * are set after init. OK calls OkListener and cancel calls CancelListener; each then dismisses,
 * which also calls DismissListener through onDismiss, so one press gives two callbacks, the
 * button's first. The back key and outside taps do not close it, and hideCancelButton turns it
 * into a one-button prompt.
 */
package com.ralsaria.wzc.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class YYPoiButtonDialog extends BaseDialog1 implements View.OnClickListener, android.content.DialogInterface.OnDismissListener {
    private DialogInterface mDialogInterface;

    private TextView okbtn;
    private TextView cancelbtn;
    private TextView title;
    private TextView msg;

    public YYPoiButtonDialog(Context context, DialogInterface mDialogInterface) {
        super(context);
        this.mDialogInterface = mDialogInterface;

    }

    @Override
    protected void init() {
        setContentView(R.layout.dialog_yypoi);
        okbtn = (TextView) $(R.id.ok_bt);
        // Listeners are attached as each view is found, so both buttons route to onClick.
        okbtn.setOnClickListener(this);
        cancelbtn = (TextView) $(R.id.cancle_bt);
        cancelbtn.setOnClickListener(this);
        title = (TextView) $(R.id.dialog_tittle);
        msg = (TextView) $(R.id.tv_msg);
        setOnDismissListener(this);
        setCancelable(false);
    }

    /**
     * Exposes the OK view so callers can change more than its text, such as its style or state.
     */
    public TextView getOkbtn(){
        return okbtn;
    }

    public void setTitleText(String titleText) {
        title.setText(titleText);
    }

    public void hideCancelButton() {
        cancelbtn.setVisibility(View.GONE);
    }

    public void setMsgText(String text) {
        msg.setText(text);
    }

    public void setOkButton(String ok) {
        okbtn.setText(ok);
    }

    public void setCancelBtnText(String canBtnTx) {
        cancelbtn.setText(canBtnTx);
    }

    /**
     * Returns the message view for callers that need more than plain text, such as styling.
     */
    public TextView getMsgTextView() {
        return msg;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_bt:
                mDialogInterface.OkListener();
                // The button callback runs before dismiss, so it fires ahead of DismissListener.
                dismiss();
                break;
            case R.id.cancle_bt:
                mDialogInterface.CancelListener();
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        mDialogInterface.DismissListener();
    }
}
