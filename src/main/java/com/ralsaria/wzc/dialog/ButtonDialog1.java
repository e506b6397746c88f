/*
 * Two-button confirmation dialog that shows a title and a message, and reports OK, cancel and
 * dismissal to the DialogInterface given to its constructor. init looks up the views and registers
 * this object as the click listener for both buttons and as the dismiss listener. The setters and
 * getters use those views, so they only work once init has run. A tap calls its callback before
 * dismiss(), and onDismiss passes the dismissal on as DismissListener.
 */
package com.ralsaria.wzc.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ButtonDialog1 extends BaseDialog1 implements View.OnClickListener, android.content.DialogInterface.OnDismissListener{

    private TextView okbtn,cancelbtn,title,msg;
    private DialogInterface mDialogInterface;

    /**
     * The callback is stored unchecked and called on each tap and dismissal, so pass a non-null
     * one.
     */
    public ButtonDialog1(Context context,DialogInterface dialogInterface) {
        super(context);
        this.mDialogInterface = dialogInterface;
    }

    @Override
    protected void init() {
        setContentView(R.layout.dialog_button1);
        okbtn = (TextView) $(R.id.ok_bt);
        okbtn.setOnClickListener(this);
        cancelbtn = (TextView) $(R.id.cancle_bt);
        cancelbtn.setOnClickListener(this);
        title = (TextView) $(R.id.dialog_tittle);
        msg = (TextView) $(R.id.tv_msg);
        setOnDismissListener(this);
    }

    public TextView getOkbtn() {
        return okbtn;
    }

    public void setTitleText(String txt){
        title.setText(txt);
    }

    public void hideCancelButton(){
        cancelbtn.setVisibility(View.GONE);
    }
    public void setMsgText(String txt){
        msg.setText(txt);
    }
    public void setOkButton(String txt){
        okbtn.setText(txt);
    }
    public void setCancelBtnText(String txt){
        cancelbtn.setText(txt);
    }

    public TextView getMsgTextView(){
        return msg;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.cancle_bt:
                mDialogInterface.CancelListener();
                dismiss();
                break;
            case R.id.ok_bt:
                mDialogInterface.OkListener();
                dismiss();
                break;
        }
        // Reached for any clicked view, after the callback and dismiss() of a matching button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialogInterface) {
        mDialogInterface.DismissListener();
    }
}
