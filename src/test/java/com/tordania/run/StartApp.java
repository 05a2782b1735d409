/*
 * Boots the app under Robolectric with native graphics and walks through up to five screens,
 * starting from the activity named by the app.activity property. Each screen is built from its
 * intent and set up, and the main looper is then advanced in 100 ms steps until the screen starts
 * another activity or app.seconds runs out. report prints every visible text of the screen's view
 * tree and draws that tree into a PNG under target/screens. The intent a screen starts becomes the
 * next screen, and the walk ends at the fifth screen or at the first screen that starts nothing.
 */
package com.tordania.run;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: boots the app under Robolectric with the manifest's Application,
 * starts the launcher activity (or -Dapp.activity=fully.qualified.Name), follows the screens it
 * moves on to for -Dapp.seconds seconds of app time, and for each screen prints the text it shows
 * and saves a PNG screenshot under target/screens/.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Each screen is reported after its wait, whether or not it started another activity, so the
     * last screen also gets a screenshot.
     */
    @Test
    public void start() throws Exception {
        String name = System.getProperty("app.activity", "com.tordania.ui.welcome.SplashActivity");
        // Integer.getInteger returns 8 when the property is absent or not a valid integer.
        int seconds = Integer.getInteger("app.seconds", 8);
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.tordania", name);
        File dir = new File("target/screens");
        // mkdirs leaves an existing directory alone, so repeated runs write into the same folder
        // and overwrite files with the same name.
        dir.mkdirs();
        // The screen counter caps the walk at 5 screens even if the app keeps starting activities,
        // for example a splash screen that starts itself again.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            ActivityController<Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            // setup() takes the activity through create, start, resume and making it visible, so
            // its first layout and posted work can run in the loop below.
            Activity activity = controller.setup().get();
            Intent next = null;
            // With the default of 8 seconds this makes at most 80 steps of 100 ms of looper time
            // each, and it stops at the first step that finds a started intent.
            for (int ms = 0; ms < seconds * 1000 && next == null; ms += 100) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                // The short real-time sleep gives background threads, such as network callbacks,
                // time to post to the main looper before the next step.
                Thread.sleep(20);
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    // An activity may also be started through the application context, which
                    // Robolectric records on the application, not on the activity.
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
            // The counter prefix keeps files in walk order, for example 1-SplashActivity.png, then
            // 2-MainActivity.png.
            report(activity, new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"));
            intent = next;
        }
    }

    static void report(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getName() + " ===");
        printText(root);
        // A decor view that was never laid out reports 0 by 0, so a 1080 by 1920 canvas is used
        // instead to get a visible image.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first makes transparent parts of the window come out white in the PNG
        // instead of clear.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first in child order, so texts print in the order the views were added.
     */
    static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            // INVISIBLE and GONE views are both skipped, and with them their whole subtree.
            return;
        }
        // Buttons and EditTexts are TextViews too, so their labels and typed text are printed as
        // well.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
