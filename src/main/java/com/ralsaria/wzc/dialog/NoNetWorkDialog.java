/*
 * Shows a fixed prompt reporting that the network connection is unavailable, with both
 * CustomDialog buttons simply dismissing it. showTip calls show only when the dialog is not
 * already visible.
 */
package com.ralsaria.wzc.dialog;

import android.content.Context;

public class NoNetWorkDialog extends CustomDialog {

    public NoNetWorkDialog(Context context, int theme) {
        super(context, theme, new CusomAlertDialogClickListener() {
            @Override
            public void onPositivieButtonClicked(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClicked(CustomDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    public void showTip() {
        if (!isShowing()) {
            show();
        }
    }

    @Override
    protected String setTitleText() {
        return "提示";
    }

    @Override
    protected String setMessageText() {
        return "网络连接不可用，请检查网络";
    }
}
