package com.android.tools;

import android.app.Activity;

/**
 * Page statistics hooks. No statistics service is used, so they do nothing.
 */
public class StatisticsHelper {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
