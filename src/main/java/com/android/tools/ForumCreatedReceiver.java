/*
 * Listens for the create-forum-complete broadcast and asks SelectForumActivity to fetch its forums
 * again.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.SelectForumActivity;

/**
 * Reloads the forum list after a new forum is created.
 */
public class ForumCreatedReceiver extends BroadcastReceiver {
    final SelectForumActivity activity;

    public ForumCreatedReceiver(SelectForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this exact action triggers a reload.
        if (intent.getAction().equals("com.pingshifen.student.create_forum_complete")) {
            SelectForumActivity.requestForums(activity);
        }
    }
}
