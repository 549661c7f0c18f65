/*
 * Checks how the app reacts to each broadcast from the push service, run under Robolectric against
 * the test server. Each broadcast is sent through the application and the main looper is idled so
 * the receiver handles it. The tests then inspect the broadcasts sent, the shared preferences and
 * the activities started.
 */
package com.mellevia.study.jpush;

import android.app.Application;
import android.content.Intent;

import com.mellevia.study.TestServer;
import com.mellevia.study.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J60: what the push receiver makes of each broadcast the push service sends. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void eachEventTypeBecomesItsBroadcastOthersNone() {
        // Pairs of event_type value and the suffix of the action the receiver is expected to
        // rebroadcast, for example 50 gives com.pingshifen.student.jpush_event_type_create_paper.
        String[][] cases = {{"50", "jpush_event_type_create_paper"}, {"40", "jpush_event_type_publish_announce"},
                {"10", "jpush_event_type_add_post"}, {"20", "jpush_event_type_to_post"}, {"30", "jpush_event_at_user"}};
        for (String[] c : cases) {
            assertEquals("com.pingshifen.student." + c[1], lastBroadcastAfter(message("{\"gid\":1,\"event_type\":" + c[0] + "}")));
        }
        // For an unknown type such as 60, or extras that are not JSON, the last broadcast is the
        // incoming message itself, so nothing new was sent.
        assertEquals(JPushInterface.ACTION_MESSAGE_RECEIVED, lastBroadcastAfter(message("{\"gid\":1,\"event_type\":60}")));
        assertEquals(JPushInterface.ACTION_MESSAGE_RECEIVED, lastBroadcastAfter(message("not json")));
    }

    @Test
    public void registrationIdIsStoredAndOpenedNotificationStartsSplash() {
        app.sendBroadcast(push(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "rid-1"));
        // A second, empty ID is sent so that the assertion below shows it does not overwrite the
        // stored rid-1.
        app.sendBroadcast(push(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, ""));
        ShadowLooper.idleMainLooper();
        assertEquals("rid-1", app.getSharedPreferences("com.pingshifen.student", 0).getString("com.pingshifen.student.DeviceUUID", null));

        // The queue is checked empty first, so the activity read afterwards can only come from the
        // opened notification.
        assertNull(shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"gid\":1}"));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The notification's extras must reach the splash screen unchanged.
        assertEquals("{\"gid\":1}", started.getStringExtra(JPushInterface.EXTRA_EXTRA));
    }

    private Intent message(String extras) {
        return push(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, extras);
    }

    private Intent push(String action) {
        return new Intent(action).addCategory(app.getPackageName());
    }

    /**
     * Returns the action of the most recent broadcast recorded by the shadow application, after
     * idling the looper so the receiver has run. The intent just sent is itself recorded, so it is
     * the answer whenever the receiver sent nothing.
     */
    private String lastBroadcastAfter(Intent intent) {
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1).getAction();
    }
}
