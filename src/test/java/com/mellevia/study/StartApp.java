/*
 * Walks the app's screens starting from the splash activity. Each round lets the main looper run,
 * saves a 720x1280 picture and the visible texts of the current activity, then builds whatever
 * activity it started next. On the intro pager it jumps to the last page and presses the enter
 * button to obtain a next activity. The walk stops when no activity is started or when the count
 * passes eight.
 */
package com.mellevia.study;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellevia.study.activity.SplashActivity;
import com.pingshifen.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (README): starts the replacement API server, launches the
 * launcher activity, follows the screens it opens, saves each as target/screens/N-Name.png and
 * prints its visible texts. Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("API server: " + TestServer.start());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        // n numbers the pictures; the intro branch takes a number of its own, so a round there
        // produces two pictures.
        for (int n = 1; screen != null && n <= 8; n++) {
            settle();
            show(screen, n);
            Intent next = shadowOf(screen).getNextStartedActivity();
            ViewPager intro = (ViewPager) screen.findViewById(R.id.vp_list);
            // This applies only when nothing was started and the intro pager is on screen.
            if (next == null && intro != null && intro.isShown()) {
                // the intro pages of a first launch: go to the last one and press its enter button
                intro.setCurrentItem(intro.getAdapter().getCount() - 1);
                settle();
                show(screen, ++n);
                screen.findViewById(R.id.enter_now).performClick();
                next = shadowOf(screen).getNextStartedActivity();
            }
            // Builds the started activity from its class name with the same intent, so the
            // intent's extras reach it.
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
        }
    }

    /**
     * Twenty rounds each move the main looper's clock by 100 ms, 2 s in all, and sleep 50 ms of
     * real time. This lets answers from background threads arrive and be handled in a later round.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private static void show(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measured and laid out at a fixed 720x1280, so every picture has the same size whatever
        // the host's display setup.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, target/screens/1-SplashActivity.png; the folder is created if it is
        // missing.
        File file = new File("target/screens/" + n + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " -> " + file + "\n" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden views and their whole subtrees are skipped, so only texts on screen are printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
