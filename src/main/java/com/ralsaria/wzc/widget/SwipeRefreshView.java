/*
 * Wraps SwipeRefreshLayout's pull-down refresh and adds load-more on top of it. dispatchTouchEvent
 * sees every touch before the children do and records whether the finger has moved up past the
 * touch slop. canLoad then requires that pull-up, a listener, no load or refresh in progress, and
 * the adapter's last row on screen. A load is tried on finger release and again when a fling comes
 * to rest; startLoad clears pulledUp so one gesture loads only once. The ListView is found on the
 * first layout, so setLoading before then only records the flag.
 */
package com.ralsaria.wzc.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pull-down refresh around a ListView that also loads the next page: pulling up when the list's
 * last row is showing calls the load listener and shows a "loading" footer until
 * setLoading(false).
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    /** Called on pull-down. */
    public interface OnFlushListener {
        void onFlush();
    }

    /** Called on pull-up at the end of the list. */
    public interface OnLoadListener {
        void onLoad();
    }

    /**
     * The smallest movement, in pixels, the system counts as a scroll; smaller upward moves do not
     * count as a pull-up.
     */
    private final int touchSlop;
    private ListView listView;
    private View footerView;
    private OnLoadListener onLoadListener;
    /**
     * Set by setLoading; blocks further loads until the caller passes false.
     */
    private boolean loading;
    private float downY;
    /** True while the current or last gesture moved the finger up by more than the touch slop. */
    private boolean pulledUp;

    public SwipeRefreshView(Context context) {
        this(context, null);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Searches the direct children once, on the first layout, and keeps the first ListView
        // found; setOnScrollListener replaces any scroll listener the list had before.
        if (listView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ListView) {
                    listView = (ListView) getChildAt(i);
                    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                            // A fling that ends at the last row after a pull-up loads too.
                            if (scrollState == SCROLL_STATE_IDLE && canLoad()) {
                                startLoad();
                            }
                        }

                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        }
                    });
                    break;
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Y is recorded on down and compared on every move, so pulledUp reflects the net
                // distance from the start of the gesture, not the latest direction.
                downY = ev.getY();
                pulledUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at 600, now at 570, with a slop of 24: 30 > 24, so pulledUp is
                // true.
                pulledUp = downY - ev.getY() > touchSlop;
                break;
            case MotionEvent.ACTION_UP:
                pulledUp = downY - ev.getY() > touchSlop;
                if (canLoad()) {
                    startLoad();
                }
                break;
        }
        // Always passes the event on, so the list and the refresh gesture still see every touch.
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoad() {
        if (onLoadListener == null || loading || isRefreshing() || !pulledUp || listView == null) {
            return false;
        }
        ListAdapter adapter = listView.getAdapter();
        // True only when the last adapter position is on screen; an empty list never loads.
        return adapter != null && adapter.getCount() > 0
                && listView.getLastVisiblePosition() == adapter.getCount() - 1;
    }

    private void startLoad() {
        // pulledUp is cleared first so the idle scroll callback after the same gesture does not
        // load again. loading is set before onLoad, so a listener that calls setLoading(false)
        // synchronously ends in the right state.
        pulledUp = false;
        setLoading(true);
        onLoadListener.onLoad();
    }

    public void setOnFlushListener(final OnFlushListener listener) {
        // Adapts the listener to SwipeRefreshLayout's own refresh listener; a pull-down then calls
        // onFlush, and the spinner keeps turning until setFlushing(false).
        setOnRefreshListener(listener::onFlush);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    /** Shows or stops the pull-down spinner. */
    public void setFlushing(boolean flushing) {
        setRefreshing(flushing);
    }

    /** Shows or removes the "loading" footer at the end of the list. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (listView == null) {
            return;
        }
        if (loading) {
            if (footerView == null) {
                // The footer is built once and reused for every load.
                footerView = buildFooter();
            }
            // Added as a non-selectable row, and the list jumps to its last row so the footer
            // comes into view.
            listView.addFooterView(footerView, null, false);
            listView.setSelection(listView.getCount() - 1);
        } else if (footerView != null) {
            // Does nothing when no footer was ever built.
            listView.removeFooterView(footerView);
        }
    }

    private View buildFooter() {
        Context context = getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(pad, pad, pad, pad);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.addView(progressBar);
        TextView textView = new TextView(context);
        textView.setText("正在加载...");
        textView.setPadding(pad, 0, 0, 0);
        footer.addView(textView);
        return footer;
    }
}
