/*
 * New-version prompt showing scrollable update notes, with an update button and an optional ignore
 * button. init looks up the views, registers this object for both buttons and for dismissal, and
 * makes the dialog non-cancelable so back presses do not close it. Update calls OkListener and
 * then dismiss(), while ignore only dismisses. onDismiss forwards either path as DismissListener.
 */
package com.ralsaria.wzc.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class UpdataDialog extends BaseDialog1 implements View.OnClickListener, android.content.DialogInterface.OnDismissListener{

    TextView tvUpdateContent;
    Button btnUpdate;
    Button btnIgnore;
    ImageView ivUpdata;
    private DialogInterface mDialogInterface;

    public UpdataDialog(Context context, DialogInterface dialogInterface) {
        super(context);
        this.mDialogInterface = dialogInterface;
    }

    @Override
    protected void init() {
        setContentView(R.layout.dialog_new_version);
        tvUpdateContent = (TextView) $(R.id.tv_update_content);
        // ScrollingMovementMethod lets long update notes scroll inside the text view instead of
        // being cut off.
        tvUpdateContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        btnUpdate = (Button) $(R.id.btn_update);
        btnIgnore = (Button) $(R.id.btn_ignore);
        ivUpdata = (ImageView) $(R.id.iv_updata);
        btnIgnore.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
        setOnDismissListener(this);
        setCancelable(false);

    }

    public void setTvVersion(String txt){

    }
    /**
     * equals(true) compares against the boxed true, so Boolean.TRUE shows the ignore button, while
     * false hides it with GONE and leaves only the update button.
     */
    public void setUpdata(Boolean b){
        if (b.equals(true)){
            btnIgnore.setVisibility(View.VISIBLE);
        }else {
            btnIgnore.setVisibility(View.GONE);
        }
    }

    public void setTvUpdateContent(String txt){
        tvUpdateContent.setText(txt);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_ignore:
                dismiss();
                break;
            case R.id.btn_update:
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
