/*
 * Broadcast receiver that keeps GroupMoreActivity's cached group in step with edits made
 * elsewhere; only the modify_group_complete action is handled, and any other action is ignored.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.GroupMoreActivity;
import com.mellevia.study.data.model.GroupModel;

public class GroupMoreReceiver extends BroadcastReceiver {
    final GroupMoreActivity activity;

    public GroupMoreReceiver(GroupMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals("com.pingshifen.student.modify_group_complete")) {
            GroupModel group = intent.getParcelableExtra("group_info");
            // Ids are compared with equals, so the match is by value; a null group extra or
            // another group's id leaves the cache untouched.
            if (group != null && GroupMoreActivity.getGroup(activity).getId().equals(group.getId())) {
                GroupMoreActivity.setGroup(activity, group);
            }
        }
    }
}
