package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.MoneyTakeAlipayActivity;

/**
 * Once the required share is done, goes on with the withdrawal by showing its confirm dialog.
 */
public class MoneyTakeAlipayShareReceiver extends BroadcastReceiver {
    final MoneyTakeAlipayActivity activity;

    public MoneyTakeAlipayShareReceiver(MoneyTakeAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.pingshifen.student.share_complete")) {
            MoneyTakeAlipayActivity.triggerConfirm(activity);
        }
    }
}
