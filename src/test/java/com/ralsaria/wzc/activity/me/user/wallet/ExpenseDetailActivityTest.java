/*
 * Tests the balance-history screen: one top-up is listed with the resulting balance, history pages
 * in by fifteen on pull-up until the backend has no more, and an empty history swaps the list for
 * the no-data view. Each test logs in its own account and does its top-ups through Wallet before
 * the screen is built, since the screen loads its data when set up.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.databinding.ActivityExpenseDetailBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExpenseDetailActivityTest extends AppTest {

    private static ExpenseDetailActivity openDetails() {
        ExpenseDetailActivity details = Robolectric.buildActivity(ExpenseDetailActivity.class,
                new Intent(app(), ExpenseDetailActivity.class)).setup().get();
        settle();
        return details;
    }

    @Test
    public void aTopUpIsListedWithItsAmount() {
        String token = Login.as(backend, app(), "13812120041");
        Wallet.topUp(backend, token, "300");
        ExpenseDetailActivity details = openDetails();
        assertTrue(shows(details, "余额明细"));
        assertTrue(shows(details, "余额充值"));
        // 320.00 rather than 300.00: the 300 top-up carries a 20 gift, as the top-up screen's
        // offer shows.
        assertTrue(shows(details, "320.00"));
        assertEquals(View.GONE, details.findViewById(R.id.include_no_data).getVisibility());
    }

    /** The user pulls the list up at its end (SwipeRefreshView loads the next page then). */
    private static void pullUpAtTheEnd(ExpenseDetailActivity details) {
        // Binds the already inflated content view to reach the list and the refresh layout as
        // binding fields.
        ActivityExpenseDetailBinding screen = DataBindingUtil.bind(
                ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0));
        ListView list = screen.lvExpenseDetail;
        // The list is first scrolled to its last row, because the next page is loaded only when
        // the pull happens at the end.
        list.setSelection(list.getAdapter().getCount() - 1);
        settle();
        long t = SystemClock.uptimeMillis();
        // Down at y 300, move to 150, up at 100: a 200 px upward drag with events 50 ms apart.
        screen.sRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        screen.sRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        screen.sRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        settle();
    }

    @Test
    public void theHistoryComesFifteenAtATimeUntilThereIsNoMore() {
        String token = Login.as(backend, app(), "13812120043");
        // Sixteen top-ups, one more than a page, so exactly one row is left for the second page.
        for (int i = 1; i <= 16; i++) {
            Wallet.topUp(backend, token, String.valueOf(i));
        }
        ExpenseDetailActivity details = openDetails();
        ActivityExpenseDetailBinding screen = DataBindingUtil.bind(
                ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(15, screen.lvExpenseDetail.getAdapter().getCount());
        pullUpAtTheEnd(details);
        // the oldest top-up (1 yuan) comes with the second page
        assertEquals(16, screen.lvExpenseDetail.getAdapter().getCount() - screen.lvExpenseDetail.getFooterViewsCount());
        // Row index 15 is the sixteenth row, scrolled into view so its 1.00 amount is laid out and
        // found.
        screen.lvExpenseDetail.setSelection(15);
        settle();
        assertTrue(shows(details, "1.00"));
        pullUpAtTheEnd(details);
        // A second pull finds nothing more, and the screen says so with a toast.
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noBalanceHistoryShowsTheNoDataView() {
        Login.as(backend, app(), "13812120042");
        ExpenseDetailActivity details = openDetails();
        assertEquals(View.VISIBLE, details.findViewById(R.id.include_no_data).getVisibility());
        // The refresh layout, and with it the list, is hidden when the no-data view shows.
        assertEquals(View.GONE, details.findViewById(R.id.s_refresh).getVisibility());
    }
}
