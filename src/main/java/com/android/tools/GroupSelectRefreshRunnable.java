/*
 * Runnable that starts GroupSelectActivity's pull-to-refresh from code; the true argument to
 * autoRefresh is passed on to the refresh frame.
 */
package com.android.tools;

import com.mellevia.study.activity.GroupSelectActivity;

public class GroupSelectRefreshRunnable implements Runnable {
    final GroupSelectActivity activity;

    public GroupSelectRefreshRunnable(GroupSelectActivity groupSelectActivity) {
        activity = groupSelectActivity;
    }

    @Override
    public void run() {
        GroupSelectActivity.getPtrFrame(activity).autoRefresh(true);
    }
}
