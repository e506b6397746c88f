/*
 * Shows a one-button notice with a title and two value lines, tv_time and tv_feiyong, that callers
 * fill through setters or the returned views. Pressing tv_know calls OkListener and then dismiss,
 * which also calls DismissListener through onDismiss. Unlike the other dialogs, init does not call
 * setCancelable(false).
 */
package com.ralsaria.wzc.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class YuGuDialog extends BaseDialog1 implements View.OnClickListener, android.content.DialogInterface.OnDismissListener {
    private DialogInterface mDialogInterface;

    private TextView title;
    private TextView tv_time;
    private TextView tv_feiyong;
    private TextView tv_know;

    public YuGuDialog(Context context, DialogInterface mDialogInterface) {
        super(context);
        this.mDialogInterface = mDialogInterface;
    }

    @Override
    protected void init() {
        setContentView(R.layout.dialog_yugu);
        tv_know = (TextView) $(R.id.tv_know);
        tv_know.setOnClickListener(this);
        title = (TextView) $(R.id.tv_title);
        tv_time = (TextView) $(R.id.tv_time);
        tv_feiyong = (TextView) $(R.id.tv_feiyong);
        // Every dismissal, not only a tv_know press, reports DismissListener.
        setOnDismissListener(this);
    }

    public void setTitleText(String titleText) {
        title.setText(titleText);
    }

    public void setTimeText(String time) {
        tv_time.setText(time);
    }

    /**
     * Returns the time view so callers can style it as well as set its text.
     */
    public TextView geTimeTextView() {
        return tv_time;
    }

    public void setFeiyongText(String feiyong) {
        tv_feiyong.setText(feiyong);
    }

    public TextView getFeiyongTextView() {
        return tv_feiyong;
    }

    public void setOkButton(String msg) {
        tv_know.setText(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_know:
                // OkListener runs first and DismissListener follows from dismiss, so a press
                // yields both callbacks in that order.
                mDialogInterface.OkListener();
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
