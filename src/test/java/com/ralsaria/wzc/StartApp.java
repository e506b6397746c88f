/*
 * Starts whatever activity the manifest marks as launcher, found through the package manager
 * rather than named in code, and runs it inside Robolectric with native graphics. It gives the
 * main looper time to settle, then prints every visible non-empty text. It composes one PNG: the
 * window first, then each showing dialog drawn centred over a dimmed copy.
 */
package com.ralsaria.wzc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaria.wzc.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: does what the host does on a tap of the app's icon. Robolectric starts
 * the manifest's LAUNCHER activity inside the app's Application; this prints the texts the screen
 * shows (dialogs included) and writes a screenshot to target/screen.png. The backend stand-in runs
 * beside it. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A new BackendServer is started here, separate from AppTest's static one, and the value
        // start() returns is printed.
        System.out.println("Backend stand-in: " + new BackendServer().start());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Takes the first match; if the manifest has no launcher activity for this package, get(0)
        // throws IndexOutOfBoundsException.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launcher: " + launcher.getName());
        // setup() takes the activity through create, start and resume, so it lays out and shows as
        // it would on launch.
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        // Advances the paused main looper by 500 ms so work the activity posted at start runs
        // before anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        View decor = activity.getWindow().getDecorView();
        // Sized to the decor view, so dialogs are clipped to the window's size.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        decor.draw(canvas);
        printTexts(decor);
        // Shown dialogs are kept after they close, so only those still showing are drawn.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View d = dialog.getWindow().getDecorView();
            System.out.println("-- dialog --");
            printTexts(d);
            // Half-transparent black (alpha 0x80) over everything drawn so far, once per dialog,
            // so stacked dialogs darken the screen further.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.save();
            // Centres the dialog: a 1080-pixel-wide shot and an 800-pixel-wide dialog give an x
            // offset of 140.
            canvas.translate((shot.getWidth() - d.getWidth()) / 2f, (shot.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        // The path is relative, so it only works when the working directory holds a target folder.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void printTexts(View view) {
        // Views that are GONE or INVISIBLE are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
