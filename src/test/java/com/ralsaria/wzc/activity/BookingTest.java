package com.ralsaria.wzc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** What the booking tests share: the home screen's booking tab as the app opens it, and the user's taps. */
public abstract class BookingTest extends AppTest {

    /** Home on the booking tab, with location allowed (the device is where "amap.location" says). */
    protected static HomeActivity openHome() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    protected static View bookingView(Activity home) {
        return home.findViewById(R.id.booking_info_view);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and answers the screen the tap started. */
    protected static Intent tap(Activity host, View root, int id) {
        root.findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    /** Lays the view out at the size, as the screen would (the host here draws no frames). */
    protected static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The row of a list that shows the text, laid out as the user sees it. */
    protected static View row(AbsListView list, String text) {
        shadowOf(list).populateItems();
        return shadowOf(list).findItemContainingText(text);
    }
}
