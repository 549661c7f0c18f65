package com.android.tools;

import com.mellevia.study.activity.InviteDetailsActivity;

/**
 * Runnable that starts the invite details layout's automatic pull-to-refresh, passing true to
 * autoRefresh.
 */
public class InviteDetailsRefreshRunnable implements Runnable {
    final InviteDetailsActivity activity;

    public InviteDetailsRefreshRunnable(InviteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InviteDetailsActivity.getRefreshLayout(activity).autoRefresh(true);
    }
}
