/*
 * Keeps one pixel offset as the whole scroll state: drags change it directly, flings and snaps
 * move it through the OverScroller, and onDraw works out from it which rows to draw and where. The
 * mode field ties these steps together. onTouchEvent snaps on release unless a fling has started.
 * computeScroll advances the scroller each frame; when the scroller stops, it turns a finished
 * fling into a snap and a finished snap into idle, which reports the selection. Row height comes
 * from the text size, so the constructor calls setTextSize before any offset is used.
 */
package com.ralsaria.wzc.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.ralsaria.wzc.R;

/**
 * Scroll wheel picker: shows itemsVisible rows of an ArrayWheelAdapter with the selected row in
 * the middle (on a grey band when checkBg is set, between two lines otherwise). Dragging and
 * flinging scroll it; when it settles on another row than before it reports that row's index to
 * the OnItemSelectedListener. setCurrentItem moves it without reporting.
 */
public class WheelView extends View {

    /**
     * Mode tells computeScroll what to do next: IDLE ignores the scroller, FLING snaps once the
     * scroller stops, and SNAP reports the selection once it stops.
     */
    private static final int MODE_IDLE = 0;
    private static final int MODE_FLING = 1;
    private static final int MODE_SNAP = 2;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint();
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int itemsVisible = 5;
    private boolean checkBg;
    private int itemHeight;
    /** Scroll position in pixels: row i sits in the middle when offset == i * itemHeight. */
    private int offset;
    private int mode = MODE_IDLE;
    /**
     * The last index reported or set through setCurrentItem; notifySelected calls the listener
     * only when the settled row differs from it, so releasing on the same row reports nothing.
     */
    private int selectedIndex;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bgPaint.setColor(getResources().getColor(R.color.color_grey_e2));
        bgPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        setTextSize(16);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling or snap, so the finger takes over from the
                // current offset; resetting mode keeps computeScroll from resuming the old
                // animation.
                scroller.forceFinished(true);
                mode = MODE_IDLE;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, so offset grows and later rows
                // reach the middle; without cyclic, clamp stops the drag at the first or last row.
                offset = clamp(offset + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mode = MODE_FLING;
                // In cyclic mode the bounds are half the int range, so the fling is in effect
                // unbounded while keeping headroom for the offset arithmetic; getCurrentItem and
                // onDraw wrap any offset with mod.
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : maxOffset();
                // Velocity is negated because an upward fling reports a negative velocityY but
                // must increase offset, the same direction onScroll uses.
                scroller.fling(0, offset, 0, (int) -velocityY, 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemsVisible(int itemsVisible) {
        this.itemsVisible = itemsVisible;
        requestLayout();
    }

    /** true: the selected row sits on a grey band; false: between two divider lines. */
    public void setCheckBg(boolean checkBg) {
        this.checkBg = checkBg;
        invalidate();
    }

    /** Text size in sp; rows are 2.5 times as high. */
    public void setTextSize(float size) {
        // The current row is read before itemHeight changes and restored afterwards, so resizing
        // keeps the same row in the middle; on the constructor's call itemHeight is still 0 and
        // row 0 is used.
        int current = itemHeight > 0 ? getCurrentItem() : 0;
        textPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        // Example: 16sp at scaledDensity 2 gives 32px text and rows of 80px.
        itemHeight = (int) (textPaint.getTextSize() * 2.5f);
        offset = current * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        mode = MODE_IDLE;
        // Example: index 3 with 80px rows gives offset 240; without cyclic, an index past the end
        // clamps to the last row, and selectedIndex takes that row so settling there later reports
        // nothing.
        offset = clamp(index * itemHeight);
        selectedIndex = getCurrentItem();
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest row: offset 130 with 80px rows is 1.625, so row 2; in cyclic mode
        // -1 with 10 items wraps to 9.
        int index = Math.round(offset / (float) itemHeight);
        return cyclic ? mod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int maxOffset() {
        // Offset of the last row; it is 0 for an empty or one-item adapter.
        return Math.max(0, count() - 1) * itemHeight;
    }

    private int clamp(int value) {
        return cyclic ? value : Math.max(0, Math.min(maxOffset(), value));
    }

    private static int mod(int value, int n) {
        // Floor modulo: Java's % keeps the sign of value, so -1 % 5 is -1, and adding n before the
        // second % turns it into 4.
        return ((value % n) + n) % n;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over vertical drags, so the wheel handles the
            // whole gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // onFling runs from this same UP event inside gestureDetector.onTouchEvent, so mode
        // already reads FLING here; the scroller keeps running and computeScroll snaps once it
        // stops.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mode != MODE_FLING) {
            snap();
        }
        return true;
    }

    /** Scrolls to the nearest whole row. */
    private void snap() {
        // Example: offset 130 with 80px rows rounds to 160, a 30px snap over 200 ms; in cyclic
        // mode the target is not clamped and can be negative or past the item count.
        int target = clamp(Math.round(offset / (float) itemHeight) * itemHeight);
        if (target == offset) {
            mode = MODE_IDLE;
            // When the offset is already aligned, no animation will reach computeScroll's SNAP
            // branch, so the selection is reported here.
            notifySelected();
        } else {
            mode = MODE_SNAP;
            scroller.startScroll(0, offset, 0, target - offset, 200);
            postInvalidateOnAnimation();
        }
    }

    private void notifySelected() {
        int index = getCurrentItem();
        if (index != selectedIndex) {
            selectedIndex = index;
            // With an empty adapter selectedIndex still updates, but nothing is reported.
            if (onItemSelectedListener != null && count() > 0) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    @Override
    public void computeScroll() {
        // computeScroll runs on every draw; returning while idle keeps a drag from being
        // overwritten by a stale scroller position.
        if (mode == MODE_IDLE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (mode == MODE_FLING) {
            // A fling seldom stops on a row boundary, so it hands over to a snap, which then
            // reports the selection.
            snap();
        } else {
            mode = MODE_IDLE;
            notifySelected();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        for (int i = 0; i < count(); i++) {
            // The widest item text sets the width, and one itemHeight is added on top as
            // horizontal room.
            textWidth = Math.max(textWidth, (int) textPaint.measureText(adapter.getItemText(i)));
        }
        int width = textWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        // Example: five visible rows of 80px give 400px plus padding.
        int height = itemHeight * itemsVisible + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float half = itemHeight / 2f;
        if (checkBg) {
            canvas.drawRect(0, centerY - half, getWidth(), centerY + half, bgPaint);
        } else {
            canvas.drawLine(0, centerY - half, getWidth(), centerY - half, bgPaint);
            canvas.drawLine(0, centerY + half, getWidth(), centerY + half, bgPaint);
        }
        int count = count();
        if (count == 0) {
            return;
        }
        // floorDiv rounds toward negative infinity, so negative cyclic offsets still give a
        // fraction from 0 to itemHeight-1: offset -30 with 80px rows gives first -1 and fraction
        // 50.
        int first = Math.floorDiv(offset, itemHeight);
        int fraction = offset - first * itemHeight;
        // Covers every row that can reach the view, plus one row partly scrolled in; with five
        // visible rows k runs from -3 to 3.
        int rows = itemsVisible / 2 + 1;
        // Rows whose centre lies farther from the middle than this are skipped; with five rows of
        // 80px the limit is 240px.
        float visibleReach = (itemsVisible / 2f) * itemHeight + half;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int k = -rows; k <= rows; k++) {
            int index = first + k;
            if (cyclic) {
                index = mod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Row first sits fraction pixels above the middle, and each step of k moves one row
            // height down.
            float y = centerY + k * itemHeight - fraction;
            float distance = Math.abs(y - centerY);
            if (distance > visibleReach) {
                continue;
            }
            // Only the row within half a row of the middle gets color_ff333333; the others use
            // color_ff999999.
            textPaint.setColor(getResources().getColor(distance < half ? R.color.color_ff333333 : R.color.color_ff999999));
            // Subtracting the mean of ascent and descent puts the text's visual centre on y.
            canvas.drawText(adapter.getItemText(index), x, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
