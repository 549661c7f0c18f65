/*
 * Robolectric tests for work driven by broadcasts and intents rather than by taps. They cover push
 * messages that update the group list and the group-detail tabs, a connectivity change that stores
 * Wi-Fi BSSIDs and rereads the online config, and the photo viewer paging through images uploaded
 * to the test server. Each test starts a fresh server in setUp. The request method talks to that
 * server directly, and push imitates the push library's message broadcast.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.AppConfig;
import com.android.tools.RedTipGroupManager;
import com.android.tools.TabItemView;
import com.mellevia.study.AppApplication;
import com.mellevia.study.TestServer;
import com.mellevia.study.widget.TabPageIndicatorFix;
import com.pingshifen.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import cn.jpush.android.api.JPushInterface;
import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J60 pushes, J61 network state, J62 full-screen photos: the jobs that run without a screen of their own. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private Context context;
    /**
     * The value before the test; the network test changes it through the online config, and
     * tearDown restores it for later tests.
     */
    private int signInDistance;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The red-tip store keeps the database of the process before; a new process opens its own.
        Field redTips = RedTipGroupManager.class.getDeclaredField("instance");
        redTips.setAccessible(true);
        redTips.set(null, null);
        context = RuntimeEnvironment.getApplication();
        signInDistance = AppConfig.signInDistance;
    }

    @After
    public void tearDown() {
        AppConfig.signInDistance = signInDistance;
    }

    @Test
    public void pushMessagesReloadGroupListAndMoveGroupDetailCounters() throws Exception {
        // Both accounts log in. The student's token is stored last, so the app runs as the
        // student, while the teacher's token is kept for the API call.
        String teacher = TestServer.login(TestServer.TEACHER);
        TestServer.login(TestServer.STUDENT);
        MainStudentActivity main = Robolectric.buildActivity(MainStudentActivity.class).setup().get();
        // Waits until the user info has loaded before sending any push.
        assertTrue(TestServer.await(() -> AppApplication.userInfo != null));
        // Nothing here moves the clock on, so it is the push that loads the group list.
        ListView groups = (ListView) ((View) MainStudentActivity.getTabViews(main).get(0)).findViewById(R.id.listview);
        // After this push, two groups must be listed and the first must not show its update icon
        // yet.
        push("{\"gid\":1,\"event_type\":10}");
        assertTrue(TestServer.await(() -> groups.getAdapter().getCount() == 2));
        assertEquals(View.GONE, row(groups).findViewById(R.id.update_icon).getVisibility());

        // The teacher publishes an announcement; the push service tells the student's device.
        request("POST", "/api/v1/publish_announce?gid=1&content=Exam", teacher, null);
        push("{\"gid\":1,\"event_type\":40}");
        assertTrue(TestServer.await(() -> row(groups).findViewById(R.id.update_icon).getVisibility() == View.VISIBLE));

        // Opening the first group starts GroupDetailActivity, and its intent is built into a real
        // activity.
        groups.performItemClick(row(groups), 0, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, open).setup().get();
        // The paper count before the next push, used to check that the push adds exactly one.
        int papers = GroupDetailActivity.getGroup(detail).getPaperCount();
        assertFalse(tab(detail, 0).hasTip());
        assertTrue(tab(detail, 2).hasTip());

        push("{\"gid\":1,\"event_type\":50}");
        // A single idle of the main looper; the count and the first tab's tip are checked straight
        // after it.
        ShadowLooper.idleMainLooper();
        assertEquals(papers + 1, (int) GroupDetailActivity.getGroup(detail).getPaperCount());
        assertTrue(tab(detail, 0).hasTip());
    }

    @Test
    public void networkChangeStoresWifiBssidsAndReloadsOnlineConfig() throws Exception {
        Robolectric.buildActivity(NoLoginActivity.class).setup();
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE))
                .setScanResults(Arrays.asList(scan("aa:bb:cc:dd:ee:01"), scan("aa:bb:cc:dd:ee:02")));
        // Appends to the online-config file that TestServer.start wrote, so the reload triggered
        // by the broadcast sees signInDistance=800 alongside hostURL.
        try (FileWriter out = new FileWriter(System.getProperty("onlineconfig.file"), true)) {
            out.write("signInDistance=800\n");
        }

        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // BSSIDs are stored without colons and in scan order.
        assertEquals(Arrays.asList("aabbccddee01", "aabbccddee02"), AppApplication.getInstance().cachedBssids);
        assertEquals(800, AppConfig.signInDistance);
    }

    @Test
    public void photoViewerPagesThroughStoredImages() throws Exception {
        ArrayList<String> urls = new ArrayList<String>();
        // Each upload answers with its stored path, which joined to the host gives the URL the
        // viewer loads.
        urls.add(TestServer.host + request("PUT", "/storage/answers/first.png", null, png(40, 30)));
        urls.add(TestServer.host + request("PUT", "/storage/answers/second.png", null, png(20, 50)));
        // As the answer image lists open it: the image URLs and the tapped position.
        Intent intent = new Intent(context, PhotoViewerActivity.class).putStringArrayListExtra("data", urls).putExtra("index", 0);
        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, intent).setup().get();
        TextView title = (TextView) viewer.findViewById(R.id.title);
        assertEquals("1/2", title.getText().toString());
        // The title follows the page: position 1 of 2 reads 2/2.
        PhotoViewerActivity.getViewPager(viewer).setCurrentItem(1);
        assertEquals("2/2", title.getText().toString());
        // Both pages show their own image, each loaded from the server.
        assertTrue(TestServer.await(() -> shownSizes(viewer).containsAll(Arrays.asList("40x30", "20x50"))));
    }

    private void push(String extras) {
        // The push service's broadcast for a custom message, to the app's manifest receiver.
        context.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(context.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras));
    }

    /**
     * Builds a fresh view for the first row from the adapter, so it reflects the adapter's current
     * data rather than the view on screen.
     */
    private static View row(ListView groups) {
        return groups.getAdapter().getView(0, null, groups);
    }

    /**
     * Child 0 of the indicator is its row of tabs, and index picks the tab for that page.
     */
    private static TabItemView tab(GroupDetailActivity detail, int index) {
        TabPageIndicatorFix tabs = (TabPageIndicatorFix) detail.findViewById(R.id.title_indicator);
        return (TabItemView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(index);
    }

    /**
     * Only pages the pager has created are children, and a page whose image has not loaded yet is
     * skipped.
     */
    private static List<String> shownSizes(PhotoViewerActivity viewer) {
        List<String> sizes = new ArrayList<String>();
        ViewGroup pager = PhotoViewerActivity.getViewPager(viewer);
        for (int i = 0; i < pager.getChildCount(); i++) {
            Drawable image = ((PhotoView) pager.getChildAt(i)).getDrawable();
            if (image != null) {
                sizes.add(image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight());
            }
        }
        return sizes;
    }

    private static ScanResult scan(String bssid) {
        ScanResult result = new ScanResult();
        result.BSSID = bssid;
        return result;
    }

    /**
     * A blank image of the given size encoded as PNG, so the shown drawable's intrinsic size
     * identifies which upload it came from.
     */
    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** An HTTP call to the test's server; returns the "detail" of its answer. */
    private static String request(String method, String path, String token, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestServer.host + path).openConnection();
        connection.setRequestMethod(method);
        // The auth header is sent only when a token is given; uploads send none.
        if (token != null) {
            connection.setRequestProperty("W-AUTH-TOKEN", token);
        }
        // A body is always written, empty when none is given, so every call sends one, including
        // POSTs that carry their data in the query string.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body == null ? new byte[0] : body);
        }
        try (InputStream in = connection.getInputStream()) {
            return com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, "UTF-8"))
                    .getAsJsonObject().get("detail").getAsString();
        }
    }
}
