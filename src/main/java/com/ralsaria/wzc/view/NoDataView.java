/*
 * Empty-state view declared in XML. It inflates an icon-and-text layout into itself and applies
 * the NoDataView styled attributes to both children, falling back to a default icon, size, color
 * and description.
 */
package com.ralsaria.wzc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;

public class NoDataView extends LinearLayout {
    private ImageView noDataIcon;
    private TextView noDataDes;

    /**
     * This is the only constructor, and it takes the XML attribute set, so the view is meant to be
     * created from a layout.
     */
    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_no_data2, this);
        noDataIcon = view.findViewById(R.id.iv_no_data);
        noDataDes = view.findViewById(R.id.tv_no_data_des);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // Attributes are read by position: 0 is the description, 1 the text color, 2 the icon
        // resource and 3 the icon size. These indices must match the entry order of
        // R.styleable.NoDataView.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NoDataView);
        String des = ta.getString(0);
        int mdIcon = ta.getResourceId(2, R.mipmap.img_no_data);
        // The fallback 400 is in raw pixels, and the same value is used for both width and height,
        // so the icon is always square.
        float larHeight = ta.getDimension(3, 400);
        int colorDes = ta.getColor(1, context.getResources().getColor(R.color.color_ff999999));

        noDataIcon.setImageResource(mdIcon);
        LayoutParams layoutParams = new LayoutParams((int) larHeight, (int) larHeight);
        noDataIcon.setLayoutParams(layoutParams);

        noDataDes.setText(TextUtils.isEmpty(des) ? "暂无数据" : des);
        noDataDes.setTextColor(colorDes);
    }

}
