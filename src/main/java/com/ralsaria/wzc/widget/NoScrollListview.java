/*
 * Overrides only onMeasure: the width spec passes through unchanged and the height spec is
 * replaced, so ListView's own measuring adds up every row.
 */
package com.ralsaria.wzc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView for use inside a scrolling parent: it measures itself at the full height of all its
 * rows, so it never scrolls on its own and the parent scrolls the whole list.
 */
public class NoScrollListview extends ListView {

    public NoScrollListview(Context context) {
        super(context);
    }

    public NoScrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec can carry makes ListView add up every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The parent's height spec is ignored entirely, so a fixed height set in the layout has no
        // effect on this list.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
