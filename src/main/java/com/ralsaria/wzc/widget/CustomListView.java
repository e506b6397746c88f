/*
 * Adds no behaviour of its own; all measuring comes from NoScrollListview's onMeasure, and the
 * three constructors only pass their arguments on.
 */
package com.ralsaria.wzc.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Car-model list of the models screen, laid out at the full height of its rows and its footer
 * (see NoScrollListview), so the page around it does the scrolling.
 */
public class CustomListView extends NoScrollListview {

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
