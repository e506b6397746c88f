/*
 * Bottom sheet that reports, through SelectPictureDialogInterface, whether the user picked the
 * photo library or the camera. Both constructors let BottomDialog inflate the layout and then wire
 * the two option views. With the one-argument constructor, setDialogInterface must be called
 * before any tap, since the click lambdas call the listener without a null check.
 */
package com.ralsaria.wzc.dialog;

import android.content.Context;
import android.view.View;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SelectPictureDialog extends BottomDialog implements View.OnClickListener {
    private Context context;
    private SelectPictureDialogInterface dialogInterface;

    public enum SelectPictureDialogType {
        PHOTO, CAMERA, CANCle
    }

    public SelectPictureDialog(Context context) {
        super(context, R.layout.dialog_select_picture);
        this.context = context;
        initView();
    }

    public SelectPictureDialog(Context context, SelectPictureDialogInterface dialogInterface) {
        super(context, R.layout.dialog_select_picture);
        this.context = context;
        this.dialogInterface = dialogInterface;
        initView();
    }

    public void setDialogInterface(SelectPictureDialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    private void initView() {
        View view = getContentView();
        // The listener field is read at click time, so setDialogInterface may replace it after
        // construction. Neither option dismisses the dialog itself.
        view.findViewById(R.id.photolib).setOnClickListener(v -> {
            dialogInterface.onClick(SelectPictureDialogType.PHOTO);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.camera).setOnClickListener(v -> {
            dialogInterface.onClick(SelectPictureDialogType.CAMERA);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onClick(View v) {
        // Closes only for the share_cancle id, and every click is still reported to analytics.
        if (v.getId() == R.id.share_cancle) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface SelectPictureDialogInterface {
        void onClick(SelectPictureDialogType selectPictureDialogType);
    }
}
