/*
 * Adds nothing of its own: the constructors pass through to NoScrollListview, whose onMeasure does
 * all the height work while the width spec passes through unchanged.
 */
package com.ralsaria.wzc.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ListView placed in a ScrollView; measures at the full height of its rows (see NoScrollListview).
 */
public class ListViewForScrollView extends NoScrollListview {

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
