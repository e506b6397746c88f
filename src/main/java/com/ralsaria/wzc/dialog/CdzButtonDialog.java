/*
 * Same OK/cancel dialog flow as ButtonDialog1, but inflated from the cdz_dialog_button layout and
 * without the OK-button getter or the option to hide cancel. init must run before the text
 * setters, since they use the views it looks up. A tap calls OkListener or CancelListener, then
 * dismiss(), and onDismiss forwards the dismissal as DismissListener.
 */
package com.ralsaria.wzc.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CdzButtonDialog extends BaseDialog1 implements View.OnClickListener, android.content.DialogInterface.OnDismissListener{

    private TextView okbtn,cancelbtn,title,msg;
    private DialogInterface mDialogInterface;

    public CdzButtonDialog(Context context,DialogInterface dialogInterface) {
        super(context);
        this.mDialogInterface = dialogInterface;
    }

    @Override
    protected void init() {
        // The layout needs ok_bt, cancle_bt, dialog_tittle and tv_msg, because the casts and
        // setOnClickListener calls below assume each one exists.
        setContentView(R.layout.cdz_dialog_button);
        okbtn = (TextView) $(R.id.ok_bt);
        okbtn.setOnClickListener(this);
        cancelbtn = (TextView) $(R.id.cancle_bt);
        cancelbtn.setOnClickListener(this);
        title = (TextView) $(R.id.dialog_tittle);
        msg = (TextView) $(R.id.tv_msg);
        setOnDismissListener(this);
    }


    public void setTitleText(String txt){
        title.setText(txt);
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
            // The callback runs before dismiss(), so it comes ahead of anything the dismissal
            // triggers.
            case R.id.cancle_bt:
                mDialogInterface.CancelListener();
                dismiss();
                break;
            case R.id.ok_bt:
                mDialogInterface.OkListener();
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialogInterface) {
        mDialogInterface.DismissListener();
    }
}
