/*
 * Shows a title and a list of tips taken from one string, and reports button taps and dismissals
 * to a DialogInterface callback. The overridden init inflates the layout and wires the views, so
 * setTitleText and setMsgText work only after it has run. setMsgText splits the message on the
 * pipe character: several parts fill a grid, while a single part fills one text view.
 */
package com.ralsaria.wzc.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureDialog extends BaseDialog1 implements View.OnClickListener, android.content.DialogInterface.OnDismissListener {

    LinearLayout linearCancel;
    TextView dialogTittle;
    TextView tvContent;
    GridView grideview;
    DialogInterface mDialogInterface;

    public PictureDialog(Context context, DialogInterface wzcDialogInterface) {
        super(context);
        mDialogInterface = wzcDialogInterface;
    }

    @Override
    protected void init() {
        setContentView(R.layout.dialog_picture);
        linearCancel = $(R.id.linear_cancel);
        dialogTittle = $(R.id.dialog_tittle);
        tvContent = $(R.id.tv_content);
        grideview = $(R.id.grideview);
        linearCancel.setOnClickListener(this);
        setOnDismissListener(this);
    }

    /**
     * 设置标题内容
     */
    public void setTitleText(String titleText) {
        dialogTittle.setText(titleText);
    }

    /**
     * 设置消息内容
     */
    public void setMsgText(String msgText) {
        // Null or empty text hides the cancel row, the single text view and the grid, leaving only
        // the title.
        if (TextUtils.isEmpty(msgText)) {
            linearCancel.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            grideview.setVisibility(View.GONE);
        } else {
            linearCancel.setVisibility(View.VISIBLE);
            // The regex escapes the pipe. For example, a|b|c gives the items 1.a, 2.b and 3.c.
            // String.split drops trailing empty parts, so a| yields one part and takes the
            // single-text branch.
            String[] split = msgText.split("\\|");
            //创建集合放数据（相当于一行数据）
            List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < split.length; i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("tishi", (i + 1) + "." + split[i]);
                listItems.add(map);
            }
            if (split.length > 1) {
                grideview.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);
                //创建SimpleAdapter
                SimpleAdapter simpleAdapter = new SimpleAdapter(getContext(), listItems, R.layout.tishi_item, new String[]{"tishi"}, new int[]{R.id.tv_content});
                final GridView gv = (GridView) findViewById(R.id.grideview);
                //为GridView设置适配器
                gv.setAdapter(simpleAdapter);
            } else {
                grideview.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                // The single-part branch shows the raw text without the 1. prefix, because
                // listItems is used only by the grid.
                tvContent.setText(split[0]);
            }
        }

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.linear_cancel) {
            // OkListener runs while the dialog is still showing. DismissListener follows through
            // onDismiss once dismiss completes.
            mDialogInterface.OkListener();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        // Fires on every dismissal, whatever triggered it, so a cancel-row tap produces OkListener
        // first and then DismissListener.
        mDialogInterface.DismissListener();
    }
}
