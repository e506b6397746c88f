/*
 * Flow layout for tag labels: setTagView builds one TextView per bean, onMeasure breaks them into
 * lines to find the size, and onLayout repeats the same line breaking to place them. Both passes
 * must use the same rule (break before a child that would cross the right edge when the line
 * already holds one) and the same spacing; otherwise children would be placed where measuring
 * didn't count them. The beans hold the checked state and the views only mirror it; getDataList
 * returns the same list the click handlers change.
 */
package com.ralsaria.wzc.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tags that wraps onto new lines. Each TagBean becomes a rounded label showing its content;
 * a tap flips the bean's isCheck, redraws the label (green when checked, grey otherwise) and then
 * reports the tag's index to the OnTagClickListener.
 */
public class TagTextView extends ViewGroup {

    public interface OnTagClickListener {
        void onClick(int index);
    }

    private final float density;
    /**
     * Gap in pixels between tags, used both along a line and between lines: 8dp.
     */
    private final int spacing;
    private List<TagBean> dataList = new ArrayList<>();
    private OnTagClickListener tagClickListener;

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        spacing = (int) (8 * density);
    }

    public List<TagBean> getDataList() {
        return dataList;
    }

    public void setTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    /** Replaces the shown tags with one label per bean; a null list shows none. */
    public void setTagView(List<TagBean> list) {
        // The caller's list is kept, not copied, so clicks change isCheck on the caller's own
        // beans.
        dataList = list == null ? new ArrayList<TagBean>() : list;
        // Old labels are removed first, so repeated calls don't stack tags.
        removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            // index and bean are captured per label, so each click handler refers to its own tag.
            final int index = i;
            final TagBean bean = dataList.get(i);
            final TextView tv = new TextView(getContext());
            tv.setText(bean.getContent());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            applyStyle(tv, bean.isCheck);
            tv.setOnClickListener(v -> {
                // The bean flips before the listener runs, so onClick sees the new isCheck.
                bean.isCheck = !bean.isCheck;
                applyStyle(tv, bean.isCheck);
                if (tagClickListener != null) {
                    tagClickListener.onClick(index);
                }
            });
            addView(tv);
        }
    }

    private void applyStyle(TextView tv, boolean checked) {
        int color = getResources().getColor(checked ? R.color.color_green : R.color.color_ff999999);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * density);
        bg.setStroke((int) Math.max(1, density), color);
        // The fill is R.color.white in both states; only the stroke and text colours change.
        // Checked uses color_green for both, while unchecked uses a color_ff999999 frame with
        // color_ff333333 text.
        bg.setColor(getResources().getColor(R.color.white));
        tv.setBackground(bg);
        tv.setTextColor(checked ? color : getResources().getColor(R.color.color_ff333333));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        // With an unspecified width there is no line limit, so all tags go on one line.
        int maxLineWidth = unbounded ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With a bounded width, a tag is measured at most one line wide; in unbounded mode
            // tags take their natural width. Height is left unspecified, so each tag takes its own
            // height.
            child.measure(MeasureSpec.makeMeasureSpec(maxLineWidth == Integer.MAX_VALUE ? 0 : maxLineWidth,
                    unbounded ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Example: line width 300, spacing 16, three tags of 120: after two tags lineWidth is
            // 256, and 256 + 16 + 120 > 300, so the third starts a new line. A tag wider than the
            // line still goes on a line of its own, because the check needs lineWidth > 0.
            if (lineWidth > 0 && lineWidth + spacing + w > maxLineWidth) {
                totalHeight += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // Spacing is added only between tags, never before the first tag on a line.
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The loop leaves the last line's height pending, so it is added here; with no children
        // the total stays 0.
        totalHeight += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are positioned relative to this view, so the right edge is measured from 0 by
        // subtracting l.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same rule as onMeasure: x already includes the left padding and the gap after the
            // previous tag, so x + w > maxRight means lineWidth + spacing + w exceeds the line
            // width.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // The gap is added after every tag; a line break resets x, so the trailing gap never
            // shows.
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
