/*
 * Tests the order list screen against real orders made on the backend through StandInCustomer. It
 * covers the all and reservation tabs, opening an order's details by its kind, the refresh after a
 * return from details, and paging by pulling up. Each test creates its orders and cancels them
 * again, so none is left open afterwards. shownList finds the visible tab's list inside its
 * refresh layout, and pullUpAtTheEnd imitates the pull gesture with raw touch events.
 */
package com.ralsaria.wzc.activity.me;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.StandInCustomer;
import com.ralsaria.wzc.activity.CZOrderDetailsActivity;
import com.ralsaria.wzc.activity.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderListActivityTest extends AppTest {

    private ListView shownList(OrderListActivity activity) {
        // The fragments of tabs that are out of view are hidden. The first fragment that is not
        // hidden and has a view is the tab on screen.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                android.view.ViewGroup refresh = f.getView().findViewById(R.id.s_refresh);
                // The list is found as a direct ListView child of the s_refresh layout, not by its
                // own id.
                for (int i = 0; i < refresh.getChildCount(); i++) {
                    if (refresh.getChildAt(i) instanceof ListView) {
                        return (ListView) refresh.getChildAt(i);
                    }
                }
            }
        }
        throw new AssertionError("no tab shows");
    }

    @Test
    public void theTabsListTheUsersOrdersAndAnOrderOpensItsDetailsByType() throws Exception {
        StandInCustomer customer = StandInCustomer.loggedIn(backend, app()).verified();
        // One instant time-lease order. The catch below cancels it if any later step fails.
        JsonObject instant = customer.timeLeaseOrder();
        try {
            OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
            settle();
            ListView all = shownList(activity);
            assertEquals(1, all.getAdapter().getCount());
            // performItemClick needs a row view. Taking it from the adapter runs the screen's item
            // listener without relying on the list's laid-out children.
            View row = all.getAdapter().getView(0, null, all);
            all.performItemClick(row, 0, 0);
            Intent details = shadowOf(activity).getNextStartedActivity();
            assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
            // An instant order opens OrderDetailsActivity with its id. The reservation further
            // down opens CZOrderDetailsActivity instead.
            assertEquals(instant.get("orderId").getAsString(), details.getStringExtra("orderId"));

            // The reservation tab has no order: it shows the no-data view.
            Login.labelled(activity, "预约").performClick();
            settle();
            assertTrue(Login.shows(activity, "暂无数据"));
            // On an empty tab the list is hidden and the no-data view takes its place.
            assertFalse(shownList(activity).isShown());

            // A booked day rent (after the instant order is cancelled) shows on the reservation tab
            // and opens the reservation details.
            customer.cancel(instant.get("orderId").getAsString());
            JsonObject booking = customer.dayRentBooking();
            // A new list screen is built so its first load sees both orders. The all tab holds the
            // cancelled instant order and the booking (2), and the reservation tab holds only the
            // booking (1).
            activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
            settle();
            assertEquals(2, shownList(activity).getAdapter().getCount());
            Login.labelled(activity, "预约").performClick();
            settle();
            ListView book = shownList(activity);
            assertEquals(1, book.getAdapter().getCount());
            book.performItemClick(book.getAdapter().getView(0, null, book), 0, 0);
            details = shadowOf(activity).getNextStartedActivity();
            assertEquals(CZOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(booking.get("orderId").getAsString(), details.getStringExtra("orderId"));
            // Only the booking is cancelled here, because the instant order was cancelled above.
            customer.cancel(booking.get("orderId").getAsString());
        } catch (Exception | AssertionError e) {
            // On any failure the instant order is cancelled and the error is rethrown, so the test
            // still fails with the original cause.
            customer.cancel(instant.get("orderId").getAsString());
            throw e;
        }
    }

    @Test
    public void backOnATabSeenBeforeAReturnFromTheDetailsRefreshesThatTab() throws Exception {
        StandInCustomer customer = StandInCustomer.loggedIn(backend, app()).verified();
        JsonObject instant = customer.timeLeaseOrder();
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        settle();
        // Visiting the reservation tab and then returning to all makes both tabs seen before the
        // details are opened.
        Login.labelled(activity, "预约").performClick();
        settle();
        Login.labelled(activity, "全部").performClick();
        settle();
        ListView all = shownList(activity);
        all.performItemClick(all.getAdapter().getView(0, null, all), 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();

        // The order is cancelled on the details screen and a booking made; back on the list the
        // tab in view shows both.
        customer.cancel(instant.get("orderId").getAsString());
        JsonObject booking = customer.dayRentBooking();
        // Hands the list the result a details screen would return, so its result handling runs as
        // it would after a real return.
        shadowOf(activity).receiveResult(details, android.app.Activity.RESULT_OK, null);
        settle();
        // The count of 2 shows that the all tab reloaded on return. Before the return it held only
        // the instant order.
        assertEquals(2, shownList(activity).getAdapter().getCount());
        assertTrue(shownList(activity).isShown());
        customer.cancel(booking.get("orderId").getAsString());
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPageUntilNoneIsLeft() throws Exception {
        StandInCustomer customer = StandInCustomer.loggedIn(backend, app()).verified();
        // Eleven orders, each cancelled right after it is made, so the list holds 11 and none is
        // left open.
        for (int i = 0; i < 11; i++) {
            customer.cancel(customer.timeLeaseOrder().get("orderId").getAsString());
        }
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        settle();
        // The first load shows 10 of the 11, so a page holds ten orders.
        assertEquals(10, shownList(activity).getAdapter().getCount());

        pullUpAtTheEnd(activity);
        // The second page brings in the eleventh.
        assertEquals(11, shownList(activity).getAdapter().getCount());

        pullUpAtTheEnd(activity);
        // The third pull finds nothing left: a toast says so and the count stays at 11.
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
        assertEquals(11, shownList(activity).getAdapter().getCount());
    }

    private void pullUpAtTheEnd(OrderListActivity activity) {
        ListView list = shownList(activity);
        // Selecting the last row scrolls the list to its end, which is where pulling up asks for
        // more.
        list.setSelection(list.getAdapter().getCount() - 1);
        settle();
        // The refresh layout is the list's parent, and the gesture is sent to it so its own touch
        // handling sees the pull.
        View refresh = (View) list.getParent();
        long now = SystemClock.uptimeMillis();
        // Starts at the layout's centre and moves 200 pixels up within 100 ms, sent as down, move,
        // up, in that order.
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y - 200, 0));
        // Lets the next-page request answer before the caller counts the rows.
        settle();
    }
}
