/*
 * Inflates a footer holding a clear button and a TagTextView, and hands tag data and click
 * listeners straight to those two child views.
 */
package com.ralsaria.wzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.TagBean;
import com.ralsaria.wzc.widget.TagTextView;

import java.util.List;

public class FooterTagView extends LinearLayout {
    private TextView tv_clear_tag;
    private TagTextView tag_view;

    /**
     * Passes null attributes, so creating the view in code and inflating it from XML run the same
     * setup.
     */
    public FooterTagView(Context context) {
        super(context);
        initView(context, null);
    }

    public FooterTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_view_footer_tag, this);
        tv_clear_tag = view.findViewById(R.id.tv_clear_tag);
        tag_view = view.findViewById(R.id.tag_view);
    }

    public void clearClickListener(OnClickListener clickListener){
        tv_clear_tag.setOnClickListener(clickListener);
    }

    public void setTagList(List<TagBean> list){
        // The list goes to TagTextView unchanged, and that widget decides how the tags are laid
        // out.
        tag_view.setTagView(list);
    }

    public void setTagClickListener(TagTextView.OnTagClickListener clickListener){
        tag_view.setTagClickListener(clickListener);
    }
}
