/*
 * Looks up and finishes app activities held in a shared static map keyed by class name, and asks
 * the system for the top task to check what is in front. getCurrentActivity reads the top task's
 * top activity class name through getTopActivityName and returns the map entry under that name. It
 * therefore only finds activities that were put in activityMap. The finish methods act on map
 * entries and ignore any exception from an entry.
 */
package com.android.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.mellevia.study.AppApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityStack {
    private static final String TAG = ActivityStack.class.getName();
    /**
     * Keys must be class names in the form ComponentName.getClassName returns, or lookups from
     * getCurrentActivity will not match; finishAllExcept compares keys in the same form.
     */
    public static Map<String, Activity> activityMap = new HashMap<String, Activity>();

    public static Activity getCurrentActivity() {
        ActivityManager am = (ActivityManager) AppApplication.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
        Activity ActivityDemo = null;
        if (runningTaskInfo != null && runningTaskInfo.size() > 0) {
            // Returns null when no map entry matches the top activity, for example when another
            // app's activity is in front.
            String runningActivity = getTopActivityName();
            ActivityDemo = activityMap.get(runningActivity);
        }
        return ActivityDemo;
    }

    public static String getTopActivityName() {
        ActivityManager activityManager = (ActivityManager) AppApplication
                .getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        return !runningTaskInfos.isEmpty() ? runningTaskInfos.get(0).topActivity
                .getClassName() : null;
    }

    public static void finishAllExcept(String exceptActivityName) {
        // The keys are copied first, so the loop does not walk the live key set while finish()
        // runs.
        List<String> activityKeys = new ArrayList<String>(activityMap.keySet());
        for (String key : activityKeys) {
            // Each entry gets its own try, so one failing finish, such as on a null value, does
            // not stop the rest.
            try {
                if (!key.equals(exceptActivityName)) {
                    activityMap.get(key).finish();
                }
            } catch (Exception e) {
            }
        }
    }

    public static boolean isAppInForeground() {
        String packageName = AppApplication.getInstance().getPackageName();

        ActivityManager am = (ActivityManager) AppApplication.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
        // True only when the top task's top activity belongs to this package.
        return runningTaskInfo != null && runningTaskInfo.size() > 0
                && packageName.equals(runningTaskInfo.get(0).topActivity.getPackageName());
    }

    public static void finishActivity(String activityName) {
        try {
            if (activityMap.containsKey(activityName)) {
                activityMap.get(activityName).finish();
            }
        } catch (Exception e) {
        }
    }

    public static boolean hasActivities() {
        return activityMap != null && activityMap.size() != 0;
    }

}
