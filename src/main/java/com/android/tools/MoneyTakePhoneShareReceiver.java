package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.MoneyTakePhoneActivity;

/**
 * Once the required share is done, goes on with the withdrawal by showing its confirm dialog.
 */
public class MoneyTakePhoneShareReceiver extends BroadcastReceiver {
    final MoneyTakePhoneActivity activity;

    public MoneyTakePhoneShareReceiver(MoneyTakePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.pingshifen.student.share_complete")) {
            MoneyTakePhoneActivity.triggerConfirm(activity);
        }
    }
}
