/*
 * Robolectric tests that start the splash screen under three states and check what it shows and
 * where it goes next. setUp starts TestServer and keeps the application context for prefs and the
 * package manager. The first test checks that the manifest makes SplashActivity the launcher, and
 * that a first launch shows five intro pages whose last page leads to NoLoginActivity. The second
 * test marks the first launch as done and checks that the splash routes by the stored token. The
 * third test opens the splash from Settings and checks that its pages end by just finishing.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.tools.DeviceHelper;
import com.mellevia.study.TestServer;
import com.pingshifen.student.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01: the launcher screen, its intro pages on a first launch and from Settings, and its route afterwards. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The application context; prefs written through it are what the splash reads when it is
     * built.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void launcherShowsIntroPagesOnFirstLaunchThenNoLogin() {
        // Limiting the launcher query to the app's own package means only this app's activities
        // can resolve.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        boolean splashIsLauncher = false;
        for (ResolveInfo info : launchers) {
            // The |= keeps the flag true once any resolved entry matches, whatever the order of
            // the list.
            splashIsLauncher |= SplashActivity.class.getName().equals(info.activityInfo.name);
        }
        assertTrue(splashIsLauncher);

        // Passing the launcher intent builds the splash as the home screen would start it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        // Advancing the main looper by 2 seconds runs any delayed work the splash posted. The
        // pages must still be visible afterwards, so a first launch waits on the intro pages
        // instead of routing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ViewPager pages = (ViewPager) splash.findViewById(R.id.vp_list);
        assertEquals(View.VISIBLE, pages.getVisibility());
        assertEquals(5, pages.getAdapter().getCount());

        // Index 4 is the last of the five pages, and its enter_now button ends the intro.
        View enter = SplashActivity.getPageViews(splash).get(4).findViewById(R.id.enter_now);
        enter.performClick();
        // With no token stored on a fresh start, leaving the intro opens NoLoginActivity.
        assertEquals(NoLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchRoutesByStoredToken() {
        // Storing both the first-launch flag and the current version code lets the splash route on
        // its own within the 2-second idle.
        DeviceHelper.setFirstLaunchDone(context);
        DeviceHelper.putIntPref(context, "com.pingshifen.student.DeviceVersionCode", DeviceHelper.getVersionCode(context));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(NoLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The second splash instance is built after a token is stored, so the same wait routes it
        // to the main screen instead.
        DeviceHelper.putStringPref(context, "com.pingshifen.student.UserToken", "some-token");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainStudentActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsReplayIntroPagesAndEnterReturnsToSettings() throws Exception {
        // Settings is opened as a logged-in student.
        TestServer.login(TestServer.STUDENT);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The search starts at the content view. The assert fails if no view with that text exists
        // or its click found no listener.
        assertTrue(clickText(settings.findViewById(android.R.id.content), "欢迎页"));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // The intent Settings started is handed on, so the splash is built the way Settings opened
        // it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ViewPager pages = (ViewPager) splash.findViewById(R.id.vp_list);
        assertEquals(View.VISIBLE, pages.getVisibility());
        assertEquals(5, pages.getAdapter().getCount());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Nothing is started after the idle, unlike on a launch.
        assertNull(shadowOf(splash).getNextStartedActivity());

        SplashActivity.getPageViews(splash).get(4).findViewById(R.id.enter_now).performClick();
        assertTrue(splash.isFinishing());
        // The splash finishes without starting a screen, which leaves the settings screen it was
        // opened from.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Depth-first search that clicks the first TextView whose text equals the given text. It
     * returns what performClick returned, which is true only when a click listener ran.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        // The instanceof check in the loop condition makes non-group views skip the loop and
        // return false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
