/*
 * Builds the steps a user takes to reach a car that can be taken at once. They run from device
 * location through the home screen's real-time tab and a station marker to a car row and the
 * screen it opens. They also read what is on screen: rows, texts, dialogs and nested fragments.
 * Each step waits with AppTest.settle(), so callers get a screen whose server answers have already
 * been applied. Map markers are matched by their attached bean through reflection, so the station
 * bean's type does not matter here.
 */
package com.ralsaria.wzc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.LocationSetting;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.ralsaria.wzc.activity.CarDetailActivity;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.activity.vm.HomeVM;
import com.ralsaria.wzc.fragments.BookVM;
import com.ralsaria.wzc.fragments.RealTimeVM;
import com.ralsaria.wzc.fragments.RealTimeFragment;
import com.ralsaria.wzc.utils.amap.LocationUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The user's way to a car taken now, as the app joins it: the home screen's real-time tab, a
 * station's marker on its map, a car in the select-car panel; and the looks the tests need on the
 * screens that follow.
 */
public final class TakeCarNow {
    /**
     * Same comma-separated form that deviceAt() expects.
     */
    public static final String HANGZHOU = "30.2741,120.1551,杭州市,0571,杭州市上城区武林广场";

    private TakeCarNow() {
    }

    /** Puts the device at the place ("lat,lng,city,cityCode,address"; null for the location stand-in's default). */
    public static void deviceAt(String place) {
        if (place == null) {
            System.clearProperty(LocationSetting.PROPERTY);
        } else {
            System.setProperty(LocationSetting.PROPERTY, place);
        }
        // The app keeps one location client (and the city it found) for the process: start anew.
        LocationUtils.getInstance(RuntimeEnvironment.getApplication()).onDestroy();
    }

    /**
     * The home screen with its real-time tab chosen. The screen's static state starts as in a
     * new process (a test sandbox keeps it from the test before).
     */
    public static RealTimeFragment realTimeTab() {
        HomeVM.tabType = "book";
        RealTimeVM.viewStatus = "btn";
        BookVM.viewStatus = "home";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Settles before the tab click so the home screen has loaded, and again after it so the
        // real-time tab's data has arrived.
        AppTest.settle();
        home.findViewById(R.id.ll_tab_real_time_new).performClick();
        AppTest.settle();
        // Returns null if no RealTimeFragment is found.
        return fragment(home, RealTimeFragment.class);
    }

    /** The real-time tab with the station's marker tapped, so the select-car panel shows its cars. */
    public static RealTimeFragment atStation(String stationName) {
        RealTimeFragment tab = realTimeTab();
        tapMarker(tab.getView().findViewById(R.id.home_map), stationName);
        return tab;
    }

    /** Taps the marker whose object names the station (a station bean's getStationName). */
    public static void tapMarker(View mapView, String stationName) {
        AMap map = ((MapView) mapView).getMap();
        // The first marker whose bean has that station name is tapped; markers with no object
        // attached are skipped.
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getObject() != null && stationName.equals(stationName(marker.getObject()))) {
                map.clickMarker(marker);
                AppTest.settle();
                return;
            }
        }
        // Lists the station names present, so a failing test shows what the map held.
        throw new AssertionError("no marker for " + stationName + " among " + markerStations(mapView));
    }

    private static String stationName(Object bean) {
        try {
            // Called by reflection, so any bean with a public getStationName works; beans without
            // one give null and never match.
            return (String) bean.getClass().getMethod("getStationName").invoke(bean);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The station names the map's markers stand for. */
    public static java.util.List<String> markerStations(View mapView) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Marker marker : ((MapView) mapView).getMap().getMapScreenMarkers()) {
            if (marker.getObject() != null) {
                names.add(stationName(marker.getObject()));
            }
        }
        return names;
    }

    /** Taps the car with the licence plate in the select-car panel; the screen it starts. */
    public static Intent tapCar(RealTimeFragment tab, String license) {
        rowWith(tab.getView().findViewById(R.id.recycler_view), license).performClick();
        // Gives the intent of the activity the click started, or null if none was started; the
        // activity itself is not created here.
        return shadowOf(tab.getActivity()).getNextStartedActivity();
    }

    /** The car's detail screen, opened from its station's select-car panel. */
    public static CarDetailActivity openCar(String stationName, String license) {
        // Taps the marker, then the car, then builds CarDetailActivity from the intent the tap
        // produced.
        return start(CarDetailActivity.class, tapCar(atStation(stationName), license));
    }

    /** Starts the screen with the intent its caller built and lets it load. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppTest.settle();
        return activity;
    }

    /** The row of a list that shows the text, after the list has laid its rows out. */
    public static View rowWith(RecyclerView list, String text) {
        // Measures and lays out the list at 1080 by 4000 pixels so the RecyclerView makes its
        // child rows; rows that would fall below 4000 pixels are never created and cannot be
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first row whose joined texts contain the text.
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of a list's rows, each row's texts joined by spaces. */
    public static java.util.List<String> rows(RecyclerView list) {
        // Used only to lay the list out: every string contains "", so it returns the first row,
        // but an empty list throws AssertionError here.
        rowWith(list, "");
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Trimmed to drop the trailing space that texts() leaves after each TextView.
            rows.add(texts(list.getChildAt(i)).trim());
        }
        return rows;
    }

    private static boolean holds(View view, String text) {
        return texts(view).contains(text);
    }

    /** The visible texts under a view, joined by spaces. */
    public static String texts(View view) {
        // An invisible or gone view contributes nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Buttons and EditTexts are TextViews too, so their texts are included.
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The text of a TextView under the view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog of that class that shows now, or null. */
    public static <T extends Dialog> T showing(Class<T> type) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The loop does not stop at a match, so with several showing dialogs of the type the
            // last shown one is returned.
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    /** The first fragment of the class, searched through the activity's fragments and their children. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Depth-first in fragment-manager order, checking each fragment before its children.
     */
    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
