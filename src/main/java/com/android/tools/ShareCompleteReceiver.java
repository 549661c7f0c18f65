/*
 * Listens for the share-complete broadcast on the task detail screen and then claims the reward
 * for the current task record.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.TaskDetailActivity;

public class ShareCompleteReceiver extends BroadcastReceiver {
    
    final TaskDetailActivity activity;

    public ShareCompleteReceiver(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The record id is sent to the reward call only when the action matches and the record
        // status equals 10. Any other status leaves the broadcast unused.
        if (intent.getAction().equals("com.pingshifen.student.share_complete") && TaskDetailActivity.getTask(activity).getDoRecord().getStatus().intValue() == 10) {
            TaskDetailActivity.callReceiveReward(activity, TaskDetailActivity.getTask(activity).getDoRecord().getId().longValue());
        }
    }
}
