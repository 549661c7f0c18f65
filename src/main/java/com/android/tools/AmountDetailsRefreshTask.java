/*
 * Runnable that tells the amount details pull-to-refresh frame to start a refresh by itself, so
 * that the refresh can be queued and run later.
 */
package com.android.tools;

import com.mellevia.study.activity.AmountDetailsActivity;

public class AmountDetailsRefreshTask implements Runnable {
    final AmountDetailsActivity activity;

    public AmountDetailsRefreshTask(AmountDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AmountDetailsActivity.getPtrFrame(activity).autoRefresh(true);
    }
}
