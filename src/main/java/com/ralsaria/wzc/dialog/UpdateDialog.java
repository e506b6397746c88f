/*
 * Shows an update prompt with scrollable release text, an update button and an ignore link, all
 * wired to the caller's DialogInterface. Ignore stores the offered version and download URL in
 * preferences and closes the dialog. Update only calls OkListener and leaves the dialog open, so
 * the caller can report progress through setBtnUpdateText. Any dismissal reaches DismissListener
 * through onDismiss. setUpdateVersion and setDownloadUrl must run before an ignore click, or the
 * defaults 0 and "" are saved.
 */
package com.ralsaria.wzc.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class UpdateDialog extends BaseDialog1 implements View.OnClickListener, android.content.DialogInterface.OnDismissListener {
    private DialogInterface mDialogInterface;
    private TextView btnIgnore;
    private  Button btnUpdate;
    private int updateVersion = 0;
    private String downloadUrl = "";
    private TextView tvUpdateContent;
    public UpdateDialog(Context context, DialogInterface mDialogInterface) {
        super(context);
        this.mDialogInterface = mDialogInterface;

    }

    @Override
    protected void init() {
        // The layout must be set first, because the view lookups below search this content.
        setContentView(R.layout.dialog_new_version);
        tvUpdateContent = (TextView) $(R.id.tv_update_content);
        // Lets long update notes scroll inside the TextView instead of being cut off.
        tvUpdateContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        btnUpdate = (Button) $(R.id.btn_update);
        btnIgnore = (TextView) $(R.id.btn_ignore);

        btnIgnore.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
        setOnDismissListener(this);
        // Back key and outside taps do not close the dialog, so it closes only through ignore or a
        // dismiss call from code.
        setCancelable(false);
    }

    public void setUpdateVersion(int updateVersion) {
        this.updateVersion = updateVersion;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public  void setBtnUpdateText(int schedule){
        // Builds the label from the percentage, e.g. schedule 45 gives "已更新45%"; it needs init to
        // have run so btnUpdate is set.
        btnUpdate.setText("已更新"+schedule+"%");
    }
    public void setBtnIgnoreVisible(boolean isVisible){
        btnIgnore.setVisibility(isVisible?View.GONE:View.VISIBLE);
    }

    public void setTvUpdateContent(String content) {
        tvUpdateContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ignore:
                // The values are written before dismiss so they are stored even though the dialog
                // goes away.
                PreferencesUtil.saveInt(mContext, "updateVersion", updateVersion);
                PreferencesUtil.saveString(mContext, "download_url", downloadUrl);

                dismiss();
                break;
            case R.id.btn_update:
                // No dismiss here: the dialog stays visible while the caller runs the update.
                mDialogInterface.OkListener();
                break;
        }
        // Runs after the switch, so every click is tracked, whatever its id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        mDialogInterface.DismissListener();
    }
}
