/*
 * A ViewFlipper set up in its constructor with a three-second flip interval and half-second slide
 * animations. setViewList swaps in new rows and starts flipping automatically only when there is
 * more than one row.
 */
package com.ralsaria.wzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One-line vertical marquee: shows the given rows one at a time, each sliding up out of view as
 * the next slides in from below, every three seconds.
 */
public class VerticalMarquee extends ViewFlipper {

    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_MS = 500;

    public VerticalMarquee(Context context) {
        this(context, null);
    }

    public VerticalMarquee(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are in multiples of the view's own height: the incoming row moves from 1 (one row
     * below) to 0, and the outgoing row from 0 to -1 (one row above), so both rows move up
     * together.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_MS);
        return animation;
    }

    /** Replaces the rows and starts scrolling through them; a single row stays still. */
    public void setViewList(List<View> views) {
        // Flipping stops before the children change so no flip runs on a half-replaced list.
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        // An empty list leaves the marquee blank and stopped.
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
