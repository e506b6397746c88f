/*
 * Draws a battery outline with a small cap on its right and fills level bars inside it from left
 * to right. setLevel stores a clamped count and invalidates. onDraw derives every size from the
 * padded view bounds and the display density, so the icon scales with whatever size the layout
 * gives it.
 */
package com.ralsaria.wzc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralsaria.wzc.R;

/**
 * Battery icon with five bars; setLevel(0..5) fills that many bars (callers pass the charge
 * percentage divided by 20). One bar or less is drawn in red, more in green.
 */
public class BatteryStatus extends View {

    private static final int MAX_LEVEL = 5;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Cached once, because both onMeasure and onDraw convert dp to pixels with it.
     */
    private final float density;
    private int level;

    public BatteryStatus(Context context) {
        this(context, null);
    }

    public BatteryStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(getResources().getColor(R.color.color_ff999999));
        barPaint.setStyle(Paint.Style.FILL);
    }

    /** Number of filled bars; values outside 0..5 are clamped. */
    public void setLevel(int level) {
        // Example: 7 becomes 5 and -1 becomes 0, so onDraw never draws more bars than fit.
        this.level = Math.max(0, Math.min(MAX_LEVEL, level));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24dp x 12dp unless the layout gives a size.
        setMeasuredDimension(resolveSize((int) (24 * density), widthMeasureSpec),
                resolveSize((int) (12 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = framePaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // The cap takes one twelfth of the width: at 24dp and density 2 (48px) it is 4px wide, and
        // the body ends at 44px.
        float capWidth = width / 12f;
        float bodyRight = left + width - capWidth;

        // body and the cap on its right side
        rect.set(left + stroke / 2, top + stroke / 2, bodyRight - stroke / 2, top + height - stroke / 2);
        // The rect above is inset by half the stroke because strokes are centred on the path;
        // without the inset, half the frame line would fall outside the body.
        canvas.drawRoundRect(rect, 2 * density, 2 * density, framePaint);
        // The cap takes the frame's colour; barPaint is reused and recoloured below for the bars.
        barPaint.setColor(framePaint.getColor());
        // The cap covers the middle third of the height at the right edge.
        rect.set(bodyRight, top + height / 3, left + width, top + height * 2 / 3);
        canvas.drawRect(rect, barPaint);

        if (level == 0) {
            return;
        }
        barPaint.setColor(getResources().getColor(level <= 1 ? R.color.font_red : R.color.color_green));
        float gap = 1.5f * density;
        float innerLeft = left + stroke + gap;
        float innerTop = top + stroke + gap;
        float innerBottom = top + height - stroke - gap;
        // The inner width, less the four gaps between five bars, is split evenly; bars keep this
        // width at every level, so a partial level leaves empty room on the right.
        float barWidth = (bodyRight - stroke - gap - innerLeft - gap * (MAX_LEVEL - 1)) / MAX_LEVEL;
        for (int i = 0; i < level; i++) {
            // Each bar starts one bar width plus one gap after the one before it.
            float barLeft = innerLeft + i * (barWidth + gap);
            rect.set(barLeft, innerTop, barLeft + barWidth, innerBottom);
            canvas.drawRect(rect, barPaint);
        }
    }
}
