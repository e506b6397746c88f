/*
 * Checks the message list: paging through it, marking pages read, pulling to refresh, and the
 * empty view. openMessages seeds the backend with a user's messages and then opens the list from
 * the me screen. unread asks the server directly how many messages are still unread. drag feeds
 * the refresh view a synthetic finger gesture.
 */
package com.ralsaria.wzc.activity;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.activity.me.MeActivity;
import com.ralsaria.wzc.activity.me.MeActivityTest;
import com.ralsaria.wzc.widget.SwipeRefreshView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static com.ralsaria.wzc.activity.me.Login.labelled;
import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageActivityTest extends AppTest {

    private static MessageActivity openMessages(String phone, String... messages) {
        backend.setMessages(phone, messages);
        MeActivity me = MeActivityTest.openMe();
        labelled(me, "消息").performClick();
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        settle();
        return list;
    }

    private static int unread(String token) {
        // Reads the "data" field of /message/isUnRead, called with the user's token, as an integer
        // count.
        return Login.call("/message/isUnRead", token, null).get("data").getAsInt();
    }

    /** A finger moving on the list from one height to another. */
    private static void drag(SwipeRefreshView refresh, float fromY, float toY) {
        // Every event shares the same down time: ten moves come 20 ms apart and the up comes at
        // 220 ms; from 400 to 100, the first move is at y 370 and the tenth at y 100.
        long down = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, 100,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, 100, toY, 0));
        if (refresh.isRefreshing()) {
            // The pull started the spinner; its settle animation, which ends by calling the refresh
            // listener, needs drawn frames, which this host does not draw: end it as it would.
            try {
                // If the support library's field is not found under this name, the reflective
                // lookup throws and the test fails with an AssertionError instead of hanging.
                Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        settle();
    }

    private static ListView listOf(SwipeRefreshView refresh) {
        // Only direct children are searched; the refresh view must hold the list itself.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ListView) {
                return (ListView) refresh.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    @Test
    public void messagesLoadPageByPageAreMarkedReadAndRefreshOnPull() {
        // Twelve messages give a first page of ten, leaving two for the next page, which is why
        // two stay unread at first.
        String[] messages = new String[12];
        for (int i = 0; i < messages.length; i++) {
            messages[i] = "通知" + (i + 1);
        }
        String token = Login.as(backend, app(), "13800000013");
        MessageActivity activity = openMessages("13800000013", messages);
        SwipeRefreshView refresh = activity.findViewById(R.id.s_refresh);
        ListView list = listOf(refresh);
        assertEquals(10, list.getAdapter().getCount());
        assertTrue(shows(activity, "通知1"));
        // the first page is marked read; the two on the next page are not yet
        assertEquals(2, unread(token));

        // scrolled to the end, a pull up loads the next page
        list.setSelection(9);
        settle();
        drag(refresh, 400, 100);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals(0, unread(token));

        // back at the top, a pull down reloads from the first page
        backend.setMessages("13800000013", "新通知");
        list.setSelection(0);
        settle();
        drag(refresh, 50, 450);
        // The spinner has stopped, so the refresh ran to completion.
        assertFalse(refresh.isRefreshing());
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(shows(activity, "新通知"));
        assertEquals(0, unread(token));
    }

    @Test
    public void noMessagesShowTheNoDataView() {
        Login.as(backend, app(), "13800000014");
        MessageActivity activity = openMessages("13800000014");
        assertTrue(shows(activity, "暂无消息"));
        // With nothing to show, the refresh view and its list are GONE and only the empty-state
        // text is visible.
        assertEquals(View.GONE, activity.findViewById(R.id.s_refresh).getVisibility());
    }
}
