/*
 * Shows a centred dialog holding a rule description and a close control, sized to 90% of the
 * screen width. Its dismissal is passed on to a caller-supplied DialogInterface callback. The base
 * constructor runs init() before this constructor stores the callback. The views therefore exist
 * once super returns, and the callback is read only later, when the dialog is dismissed.
 */
package com.ralsaria.wzc.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.utils.CommonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 提示弹窗
 */

public class AcRuleDialog extends BaseDialog1 implements android.content.DialogInterface.OnDismissListener{
    private LinearLayout ll_close_dialog;
    private TextView tv_rule_des;
    private com.ralsaria.wzc.dialog.DialogInterface mDialogInterface;

    public AcRuleDialog(Context context, com.ralsaria.wzc.dialog.DialogInterface dialogInterface) {
        super(context);
        mDialogInterface = dialogInterface;
    }

    @Override
    protected int getContentWidth(Context context) {
        // Example: a 1080 px wide screen gives 972 px, and the cast drops any fraction.
        return (int) (CommonUtils.getScreenWidth(context) * (0.9));
    }

    public void setRuleDes(String des){
        // Can be called right after construction, because init() already ran inside the base
        // constructor.
        tv_rule_des.setText(des);
    }

    @Override
    protected void init() {
        setContentView(R.layout.dialog_ac_rule);
        ll_close_dialog = findViewById(R.id.ll_close_dialog);
        tv_rule_des = findViewById(R.id.tv_rule_des);

        ll_close_dialog.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissing fires onDismiss, so the close control also notifies the
                        // callback.
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }
        );
        this.setOnDismissListener(this);
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialogInterface) {
        // Runs on every dismissal, whatever its cause, so the callback given to the constructor
        // must be non-null.
        mDialogInterface.DismissListener();
    }
}
