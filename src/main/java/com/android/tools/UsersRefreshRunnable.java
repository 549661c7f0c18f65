/*
 * Calls autoRefresh(true) on the member grid's refresh layout, so a reload starts without the user
 * pulling.
 */
package com.android.tools;

import com.mellevia.study.activity.TUsersActivity;

public class UsersRefreshRunnable implements Runnable{
    final TUsersActivity activity;

    public UsersRefreshRunnable(TUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TUsersActivity.getRefreshLayout(activity).autoRefresh(true);
    }
}
