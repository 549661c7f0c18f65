/*
 * Routes broadcast actions to MainActivity. The join-group and create-group actions trigger
 * autoRefresh, and the user-info update rebinds user info. Seven others, the push-event actions
 * plus the course-group binding and group modification actions, reload config. Any other action is
 * ignored.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.MainActivity;

public class MainActivityReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public MainActivityReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The actions are distinct strings, so the order of these checks does not change the
        // outcome.
        if (action.equals("com.pingshifen.student.join_group_complete")) {
            activity.autoRefresh();
        } else if (action.equals("com.pingshifen.student.create_group_complete")) {
            activity.autoRefresh();
        } else if (action.equals("com.pingshifen.student.userinfo_update_complete")) {
            // A profile update only rebinds user info and does not refresh the list.
            MainActivity.callBindUserInfo(activity);
        } else if (action.equals("com.pingshifen.student.jpush_event_type_publish_announce")) {
            // Each push-event action takes the same path: the config is reloaded.
            MainActivity.loadConfigOf(activity);
        } else if (action.equals("com.pingshifen.student.jpush_event_type_create_paper")) {
            MainActivity.loadConfigOf(activity);
        } else if (action.equals("com.pingshifen.student.jpush_event_type_add_post")) {
            MainActivity.loadConfigOf(activity);
        } else if (action.equals("com.pingshifen.student.jpush_event_type_to_post")) {
            MainActivity.loadConfigOf(activity);
        } else if (action.equals("com.pingshifen.student.jpush_event_at_user")) {
            MainActivity.loadConfigOf(activity);
        } else if (action.equals("com.pingshifen.student.bind_course_group_complete")) {
            MainActivity.loadConfigOf(activity);
        }else if(action.equals("com.pingshifen.student.modify_group_complete")){
            MainActivity.loadConfigOf(activity);
        }
    }
}
