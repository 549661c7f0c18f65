/*
 * Runnable that starts GroupRankActivity's pull-to-refresh from code; the true argument to
 * autoRefresh is passed on to the refresh frame.
 */
package com.android.tools;

import com.mellevia.study.activity.GroupRankActivity;

public class GroupRankRefreshRunnable implements Runnable {
    final GroupRankActivity activity;

    public GroupRankRefreshRunnable(GroupRankActivity groupRankActivity) {
        activity = groupRankActivity;
    }

    @Override
    public void run() {
        GroupRankActivity.getPtrFrame(activity).autoRefresh(true);
    }
}
