/*
 * Replaces the height spec with an AT_MOST cap before ListView measures, so the list wraps short
 * content and stops growing at the cap.
 */
package com.ralsaria.wzc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView for bottom dialogs: it grows with its rows up to half the screen height and scrolls
 * beyond that, so a long price list never pushes the dialog's buttons off screen.
 */
public class ConstraintHeightListView extends ListView {

    private static final float MAX_SCREEN_FRACTION = 0.5f;

    public ConstraintHeightListView(Context context) {
        super(context);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a screen 1920px tall gives a cap of 960px.
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * MAX_SCREEN_FRACTION);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // An EXACTLY or AT_MOST size from the parent lowers the cap further; UNSPECIFIED, as
        // inside a ScrollView, leaves only the half-screen cap. An EXACTLY size also turns into
        // AT_MOST, so the list can end up shorter than the size it was given.
        if (mode != MeasureSpec.UNSPECIFIED) {
            maxHeight = Math.min(maxHeight, size);
        }
        // AT_MOST lets the list wrap short content and caps long content at maxHeight.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
