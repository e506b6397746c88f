/*
 * Gives each test a running BackendServer, cleared stored preferences and re-enabled ButterKnife
 * clicks before it starts. It also gives every test the same way of waiting for answers. The
 * server is created lazily in the first @Before and then kept in a static field. settle() mixes
 * real sleeps, so the server's thread can answer, with advancing the paused main looper, so the
 * app's callbacks run.
 */
package com.ralsaria.wzc;

import android.app.Application;
import android.os.Looper;

import com.ralsaria.wzc.backend.BackendServer;
import com.ralsaria.wzc.utils.PreferencesUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs (one per test sandbox, since the app reads its
 * address once) and each test starts as a fresh install (PreferencesUtil keeps a static
 * SharedPreferences that outlives one test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer backend;

    @Before
    public void freshInstall() throws IOException {
        if (backend == null) {
            backend = new BackendServer();
            backend.start();
        }
        // Runs before every test, after the server check, so no login or cached value from an
        // earlier test survives.
        PreferencesUtil.clear(app());
        // ButterKnife drops a click until its re-enabling post has run: a test that ended before the
        // main looper ran it would silence the next test's clicks.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so null is passed as the instance; a missing field becomes an
            // IllegalStateException that fails the test at once.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run until the stand-in server has answered and the app has shown it. */
    protected static void settle() {
        // Twenty rounds of 50 ms real sleep plus 100 ms of looper time give about 1 s of wall time
        // and 2 s of main-looper time.
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping, so an interrupt shortens the
                // sleeps but never skips the looper idling.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
