/*
 * Centered loading dialog that neither back press nor an outside touch can close, so the caller
 * must always dismiss it.
 */
package com.ralsaria.wzc.dialog;

import android.content.Context;
import android.view.Gravity;

import com.ralsaria.wzc.R;

public class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context) {
        super(context, R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getAnimations() {
        return 0;
    }
}
