/*
 * Broadcast receiver that keeps the application's stored Wi-Fi BSSID list current as connectivity
 * and Wi-Fi state change. A connectivity change refreshes the list whether or not a network is up.
 * When a network is up, it also asks the Umeng online config agent for an update. A Wi-Fi state
 * change refreshes the list only while Wi-Fi is disabling or once it is enabled.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.BaseActivity;
import com.umeng.onlineconfig.OnlineConfigAgent;

public class BaseNetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Used as the Context for the BSSID lookup and the config update in the connectivity branch;
     * the Wi-Fi branch uses the broadcast's context instead.
     */
    final BaseActivity activity;

    public BaseNetworkChangeReceiver (BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (!DeviceHelper.isNetworkConnected(context)) {
                // Failures in reading or storing the BSSIDs are printed and skipped, so the rest
                // of the handling still runs.
                try {
                    AppApplication.getInstance().updateWifiBssids(
                            DeviceHelper.getWifiBssidList(activity));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                try {
                    AppApplication.getInstance().updateWifiBssids(
                            DeviceHelper.getWifiBssidList(activity));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // check for umeng SDK config update
                OnlineConfigAgent.getInstance().updateOnlineConfig(activity);

            }

            DeviceHelper.getNetworkType(context);

        } else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            // -1 is the default when the extra is missing; it matches none of the states below, so
            // nothing is updated.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                    -1);

            if (wifiState == WifiManager.WIFI_STATE_DISABLING) {
                // when disconnect, we won't be able to get access to
                // any wifi network information
                AppApplication.getInstance().updateWifiBssids(
                        DeviceHelper.getWifiBssidList(context));
            } else if (wifiState == WifiManager.WIFI_STATE_ENABLING) {
                // do nothing right now, just wait for other state
            } else if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                // do nothing right now, just wait for other state
            } else if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                // connected, we try to update the network information
                AppApplication.getInstance().updateWifiBssids(
                        DeviceHelper.getWifiBssidList(context));
            }
        }

    }
}
