/*
 * Listens for the reply-posted broadcast and starts the replies screen's pull-to-refresh frame, so
 * the list reloads through the same path as a user's pull.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.PostReplysActivity;

/**
 * Reloads the replies, as a pull-down would, after a new reply is posted.
 */
public class PostReplyCompleteReceiver extends BroadcastReceiver {
    /**
     * The screen whose pull-to-refresh frame is reached through PostReplysActivity.getPtrFrame.
     */
    final PostReplysActivity activity;

    public PostReplyCompleteReceiver(PostReplysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.pingshifen.student.create_post_reply_complete")) {
            PostReplysActivity.getPtrFrame(activity).autoRefresh(true);
        }
    }
}
