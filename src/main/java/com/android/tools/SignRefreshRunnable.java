/*
 * Calls autoRefresh(true) on the sign-in refresh layout, so a refresh starts without the user
 * pulling.
 */
package com.android.tools;

import com.mellevia.study.activity.TSignActivity;

public class SignRefreshRunnable implements Runnable{
    final TSignActivity activity;

    public SignRefreshRunnable(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TSignActivity.getRefreshLayout(activity).autoRefresh(true);
    }
}
