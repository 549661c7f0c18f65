/*
 * Refreshes the sign-in screen when the sign-complete broadcast arrives, so the newly signed
 * member appears; other actions are ignored.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.TSignActivity;

/**
 * Reloads the sign-in grid after a member is signed in.
 */
public class SignCompleteReceiver extends BroadcastReceiver {
    /**
     * The sign-in screen to refresh, set at construction.
     */
    final TSignActivity activity;

    public SignCompleteReceiver(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.pingshifen.student.sign_complete")) {
            activity.refresh();
        }
    }
}
