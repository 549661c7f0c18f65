/*
 * Reloads the message screen's list when a broadcast with the new-message action arrives; any
 * other action delivered here is ignored.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.MessageActivity;

/**
 * Reloads the message list when a new message arrives.
 */
public class MessageBroadcastReceiver extends BroadcastReceiver {
    /**
     * The screen whose list is reloaded, fixed at construction.
     */
    final MessageActivity activity;

    public MessageBroadcastReceiver(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.pingshifen.student.message_new")) {
            activity.refreshList();
        }
    }
}
