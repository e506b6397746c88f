/*
 * Single-button notice dialog with a title, a message and one acknowledge button. init looks up
 * the views and registers this object as the button's click listener and as the dismiss listener,
 * so the setters need init to have run first. A tap calls OkListener and then dismiss(), and
 * onDismiss forwards the dismissal as DismissListener. CancelListener of the supplied
 * DialogInterface is never called here.
 */
package com.ralsaria.wzc.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class OneButtonDialog extends BaseDialog1 implements View.OnClickListener, android.content.DialogInterface.OnDismissListener{

    private TextView tv_know,title,tv_msg;
    private DialogInterface mDialogInterface;

    public OneButtonDialog(Context context, DialogInterface dialogInterface) {
        super(context);
        this.mDialogInterface = dialogInterface;
    }

    @Override
    protected void init() {
        setContentView(R.layout.dialog_one_button);
        tv_know = (TextView) $(R.id.tv_know);
        tv_know.setOnClickListener(this);
        title = (TextView) $(R.id.dialog_tittle);
        tv_msg = (TextView) $(R.id.tv_msg);
        setOnDismissListener(this);
    }


    public void setTitleText(String txt){
        title.setText(txt);
    }


    public void setMsg(String txt){
        tv_msg.setText(txt);
    }
    public void setOkButton(String txt){
        tv_know.setText(txt);
    }

    @Override
    public void onClick(View v) {

        // Only tv_know is registered with this listener, so the switch has a single case.
        switch (v.getId()){
            case R.id.tv_know:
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
