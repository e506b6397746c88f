/*
 * Top banner showing a title, a description, a countdown time and a cancel text. The layout is
 * inflated into this view, the initial texts come from the TopCountDownTips styled attributes, and
 * the public setters can replace any of the four texts or attach a click handler to the cancel
 * text at runtime.
 */
package com.ralsaria.wzc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;

public class TopCountDownTips extends RelativeLayout {
    private Context context;
    private TextView tvTitle;
    private TextView tvDes;
    private TextView tvTime;
    private TextView tv_order_cancel;

    public TopCountDownTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_count_down, this);
        tvTitle = view.findViewById(R.id.tv_count_down_title);
        tvDes = view.findViewById(R.id.tv_count_down_des);
        tvTime = view.findViewById(R.id.tv_count_down);
        tv_order_cancel = view.findViewById(R.id.tv_order_cancel);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // Indices are positions within R.styleable.TopCountDownTips: 3 is the title, 1 the
        // description, 2 the time and 0 the cancel text. An attribute left out of the XML makes
        // getString return null.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TopCountDownTips);
        String title = ta.getString(3);
        String des = ta.getString(1);
        String time = ta.getString(2);
        String cancelText = ta.getString(0);

        tvTitle.setText(title);
        tvDes.setText(des);
        tvTime.setText(time);
        tv_order_cancel.setText(cancelText);
    }

    /**
     * Overwrites the cancel text taken from XML and can be called at any time after construction.
     */
    public void setCancelText(String cancelText) {
        tv_order_cancel.setText(cancelText);
    }

    /**
     * Only the cancel text gets a click handler through this class; the other texts have none.
     */
    public void setCancelListener(OnClickListener listener) {
        tv_order_cancel.setOnClickListener(listener);
    }

    public void setTvTitle(String text) {
        tvTitle.setText(text);
    }

    public void setTvDes(String text) {
        tvDes.setText(text);
    }

    /**
     * The caller formats and pushes each countdown value, since this view keeps no timer of its
     * own.
     */
    public void setTvTime(String text) {
        tvTime.setText(text);
    }
}
