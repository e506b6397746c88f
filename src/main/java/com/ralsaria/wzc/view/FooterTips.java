/*
 * Inflates a footer with one text view whose text comes from index 0 of the FooterTips styleable
 * or from setText.
 */
package com.ralsaria.wzc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;

public class FooterTips extends LinearLayout {

    private TextView tv_tips_content;

    /**
     * Passes null attributes, so init reads the styleable without any XML values.
     */
    public FooterTips(Context context) {
        super(context);
        initView(context, null);
    }

    public FooterTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_view_footer,this);
        tv_tips_content = view.findViewById(R.id.tv_tips_content);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FooterTips);
        String tips = typedArray.getString(0);
        // Here and in setText the text gets one space on each side, so "Hi" shows as " Hi ".
        tv_tips_content.setText(" "+tips+" ");
    }

    public void setText(String tips){
        tv_tips_content.setText(" "+tips+" ");
    }

}
