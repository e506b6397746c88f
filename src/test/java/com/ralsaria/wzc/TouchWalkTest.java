/*
 * Drives the app by simulated taps from launch through several screens, checking each window's
 * view tree before every tap and after every new screen. faults gathers problem messages from the
 * recursive check, then adds one for each pair of non-empty text views whose window rectangles
 * intersect. touch and next both assert that list is empty. next advances the main looper, builds
 * the activity the previous one started, and checks it. The class hooks save two system properties
 * before the tests and restore or clear them afterwards.
 */
package com.ralsaria.wzc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralsaria.wzc.activity.YwxSplashActivity;
import com.ralsaria.wzc.activity.me.Login;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the app from its start by touch on a phone of 360 x 740 dp, drawn with native graphics:
 * the privacy terms, the home screen's ad and two tabs, the "me" screen, the login screen and,
 * logged in, the wallet and the orders. Each screen's shown controls and texts must have a size, lie on the screen
 * (or in a scrolling part), have a word or an image, be read against their background and be the
 * view a touch at their centre reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class TouchWalkTest extends AppTest {
    /** Native graphics run in a sandbox of their own, whose stand-in server takes over the addresses. */
    private static final String[] ADDRESSES = {"wzc.backend", "wzc.h5"};
    /**
     * Holds each property's earlier value at the same index as in ADDRESSES; null means the
     * property was unset.
     */
    private static final String[] before = new String[ADDRESSES.length];

    @BeforeClass
    public static void keepAddresses() {
        for (int i = 0; i < ADDRESSES.length; i++) {
            before[i] = System.getProperty(ADDRESSES[i]);
        }
    }

    @AfterClass
    public static void giveAddressesBack() {
        for (int i = 0; i < ADDRESSES.length; i++) {
            // A property that was unset is cleared, because System.setProperty rejects a null
            // value.
            if (before[i] == null) {
                System.clearProperty(ADDRESSES[i]);
            } else {
                System.setProperty(ADDRESSES[i], before[i]);
            }
        }
    }

    @Test
    public void everyScreenFromTheStartIsUsableByTouch() {
        // Built with the launcher action and category and limited to this package, so the splash
        // activity gets the intent a home-screen start would give it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        Activity splash = Robolectric.buildActivity(YwxSplashActivity.class, launch).setup().get();
        // The privacy dialog is taken to be the most recent dialog, so it must be the last one
        // shown during setup.
        Dialog privacy = ShadowDialog.getLatestDialog();
        touch(privacy.getWindow().getDecorView(), privacy.findViewById(R.id.tv_confirm));
        // Three seconds of looper time lets any delayed start from the splash run before the
        // started intent is read.
        Activity home = next(splash, 3);

        Dialog ad = ShadowDialog.getLatestDialog();
        // The tap is measured against the dialog's own decor view, since the dialog lies in a
        // separate window from the activity.
        touch(ad.getWindow().getDecorView(), ad.findViewById(R.id.img_close));
        check(home);
        touch(home, home.findViewById(R.id.ll_tab_real_time_new));
        check(home);
        touch(home, home.findViewById(R.id.ll_tab_book_new));

        touch(home, home.findViewById(R.id.rl_me));
        Activity me = next(home, 1);
        touch(me, Login.labelled(me, "登录/注册"));
        Activity login = next(me, 1);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13866660001");
        touch(login, login.findViewById(R.id.img_agree));
        touch(login, login.findViewById(R.id.btn_sms_code));
        settle();
        ViewGroup boxes = login.findViewById(R.id.phoneCode);
        // Every EditText child receives the whole code, so this works however many boxes there
        // are.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(backend.store().smsCode("13866660001"));
            }
        }
        settle();
        // A finishing login screen is the only sign here that the code was accepted.
        assertTrue(login.isFinishing());

        // The me screen is built anew, with the home screen as the intent's context, and set up
        // again after login.
        me = Robolectric.buildActivity(me.getClass(), new Intent(home, me.getClass())).setup().get();
        settle();
        touch(me, Login.labelled(me, "我的钱包"));
        next(me, 1);
        touch(me, Login.labelled(me, "我的订单"));
        next(me, 1);
    }

    /** After the given seconds, starts the screen this one started and checks it. */
    private static Activity next(Activity from, int seconds) {
        // This runs posted and delayed work that falls due within the time. If nothing was
        // started, getNextStartedActivity returns null and the next line throws, failing the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Intent started = shadowOf(from).getNextStartedActivity();
        try {
            // The target class is loaded by name from the started component. setup takes it
            // through create, start and resume.
            Activity to = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class), started).setup().get();
            settle();
            check(to);
            return to;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void check(Activity screen) {
        List<String> faults = faults(screen.getWindow().getDecorView());
        // The message names the screen and lists every problem, so one assertion reports all of
        // them.
        assertEquals(screen.getClass().getSimpleName() + " " + faults, 0, faults.size());
    }

    private static void touch(Activity screen, View control) {
        touch(screen.getWindow().getDecorView(), control);
    }

    /** A finger's tap at the control's centre, after the window's views have been checked. */
    private static void touch(View root, View control) {
        // A tap is never made on a window that already has problems.
        List<String> faults = faults(root);
        assertEquals(faults.toString(), 0, faults.size());
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // The centre is in window coordinates. For example, a control at (20, 600) that is 320 by
        // 48 px is tapped at (180, 624).
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share one down time, 50 ms apart, and both go to the root so normal dispatch
        // decides who gets them.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs click handlers and the work they post before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        List<View> texts = new ArrayList<>();
        check(root, root, faults, texts);
        List<Rect> rects = new ArrayList<>();
        for (View text : texts) {
            rects.add(rect(text));
        }
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                // intersect changes the Rect it is called on, so it gets a copy and rects stays
                // unchanged. Rects that only share an edge don't count.
                if (new Rect(rects.get(i)).intersect(rects.get(j))) {
                    faults.add(name(texts.get(i)) + " lies on " + name(texts.get(j)));
                }
            }
        }
        return faults;
    }

    private static Rect rect(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The right and bottom edges are exclusive. For example, a 100 by 40 px view at (10, 20)
        // gives Rect(10, 20, 110, 60).
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static void check(View view, View root, List<String> faults, List<View> texts) {
        // A hidden or gone view is skipped along with its whole subtree, so its content is neither
        // checked nor counted for overlap.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = name(view);
        // A control is any view with a click listener, plus every EditText. A text is any TextView
        // with non-empty text, including buttons.
        boolean control = view.hasOnClickListeners() || view instanceof EditText;
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (text) {
            texts.add(view);
        }
        if (control || text) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Only the first problem among size, position, content and reach is reported for each
            // view. The colour check below runs regardless.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (!scrolls(view) && (at[0] < 0 || at[1] < 0
                    || at[0] + view.getWidth() > root.getWidth() || at[1] + view.getHeight() > root.getHeight())) {
                faults.add(name + " is off the screen");
            } else if (control && !shows(view)) {
                faults.add(name + " has no word or image");
            } else if (control && !scrolls(view)) {
                // Reach is tested only outside scrolling parts. Integer division sets the point: a
                // width of 75 at x 10 gives 47.
                View reached = reached(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
                // A hit on the control or on any of its descendants counts. A null result is
                // reported as covered by nothing.
                if (!within(reached, view)) {
                    faults.add(name + " is covered by " + name(reached));
                }
            }
            // Only an exact colour match, alpha included, is reported.
            if (text && ((TextView) view).getCurrentTextColor() == background(view)) {
                faults.add(name + " is written in its background's colour");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(group.getChildAt(i), root, faults, texts);
            }
        }
    }

    private static String name(View view) {
        if (view == null) {
            return "nothing";
        }
        // Ids of zero or less, such as View.NO_ID, are not looked up.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + " " + id + text;
    }

    /** Whether the view lies in a part that scrolls or pages, where it may be out of sight. */
    private static boolean scrolls(View view) {
        // Every ancestor is checked up to the first parent that is not a View, so a scrolling
        // container at any depth counts.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof AbsListView || p instanceof android.support.v7.widget.RecyclerView
                    || p instanceof android.support.v4.view.ViewPager || p instanceof android.support.v4.widget.NestedScrollView
                    || p instanceof android.widget.HorizontalScrollView) {
                return true;
            }
        }
        return false;
    }

    /** Whether a word, an image or a background of its own or of a child shows the control. */
    private static boolean shows(View view) {
        // A hidden child does not show its parent, so a control whose only content is gone fails.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Any background counts, even a transparent one. An empty EditText also counts.
        if (view.getBackground() != null || view instanceof EditText
                || view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view that takes a touch at this point of the window, as ViewGroup dispatches it. */
    private static View reached(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The bounds are half-open, as with rect, so a point on the right or bottom edge is
        // outside.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, since later children lie on top. The first
            // hit wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = reached(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A hit view that is not clickable returns null, so its parent may take the touch instead.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        // The walk starts at the view itself, so a view is within itself. A null view returns
        // false.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The colour the view is drawn on: the nearest plain colour behind it. */
    private static int background(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            // Only ColorDrawable backgrounds stop the search. Alpha is not considered, so a
            // transparent colour still ends it.
            if (((View) v).getBackground() instanceof ColorDrawable) {
                return ((ColorDrawable) ((View) v).getBackground()).getColor();
            }
        }
        // If no plain colour is found up the tree, white is assumed, so white text is then
        // reported.
        return 0xFFFFFFFF;
    }
}
