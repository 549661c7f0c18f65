/*
 * A Robolectric test of how the stored Wi-Fi BSSID list follows broadcasts. A scan while Wi-Fi is
 * enabled stores the seen BSSID without colons. After Wi-Fi is disabled and a scan comes back
 * empty, the stored list is still returned until clearWifiTime minutes of main-looper time have
 * passed.
 */
package com.android.tools;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.mellevia.study.AppApplication;
import com.mellevia.study.TestServer;
import com.mellevia.study.activity.NoLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J61: the BSSIDs kept for the sign-in outlive a Wi-Fi drop until clearWifiTime has passed. */
@RunWith(RobolectricTestRunner.class)
public class BaseNetworkChangeReceiverTest {
    private Context context;
    private ShadowWifiManager wifi;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        context = RuntimeEnvironment.getApplication();
        wifi = shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
        // NoLoginActivity is set up before any broadcast is sent; the broadcasts below are handled
        // only when the main looper is idled.
        Robolectric.buildActivity(NoLoginActivity.class).setup();
    }

    @Test
    public void storedBssidsSurviveEmptyScansUntilClearTime() {
        ScanResult seen = new ScanResult();
        seen.BSSID = "aa:bb:cc:dd:ee:01";
        wifi.setScanResults(Collections.singletonList(seen));
        context.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("aabbccddee01"), AppApplication.getInstance().cachedBssids);

        // Wi-Fi goes away: an empty scan keeps the stored list, which the sign-in falls back on.
        wifi.setScanResults(Collections.<ScanResult>emptyList());
        context.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLING));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Moves the clock to one second short of the clear time, for example 299 s if
        // clearWifiTime were 5, so the list must still be present.
        ShadowLooper.idleMainLooper(AppConfig.clearWifiTime * 60 - 1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("aabbccddee01"), DeviceHelper.getWifiBssids(context));

        // Two more seconds carry the clock one second past the clear time, after which the list
        // reads as empty.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(DeviceHelper.getWifiBssids(context).isEmpty());
    }
}
