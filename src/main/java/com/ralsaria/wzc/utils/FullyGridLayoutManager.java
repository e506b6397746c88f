/*
 * A GridLayoutManager with a fixed span count and vertical scrolling turned off, for grids nested
 * in a scrolling container.
 */
package com.ralsaria.wzc.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that lays out all its items at full height inside a scrolling parent: it never scrolls
 * itself, the parent does.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false makes the RecyclerView pass vertical drags to its parent instead of
        // scrolling its own rows.
        return false;
    }
}
