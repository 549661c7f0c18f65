package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.MainStudentActivity;

/**
 * Updates the student main screen when these broadcasts arrive. Tab 0 must be a GroupListView for
 * the casts below. Actions not listed are ignored.
 */
public class MainStudentBroadcastReceiver extends BroadcastReceiver {
  final MainStudentActivity activity;

  public MainStudentBroadcastReceiver(MainStudentActivity activity) {
    this.activity = activity;
  }

  /**
   * This method is called when the BroadcastReceiver is receiving an Intent
   * broadcast.  During this time you can use the other methods on
   * BroadcastReceiver to view/modify the current result values.  This method
   * is always called within the main thread of its process, unless you
   * explicitly asked for it to be scheduled on a different thread using
   * {@link android.content.Context#registerReceiver(android.content.BroadcastReceiver,
   * android.content.IntentFilter, String, android.os.Handler)}. When it runs on the main
   * thread you should
   * never perform long-running operations in it (there is a timeout of
   * 10 seconds that the system allows before considering the receiver to
   * be blocked and a candidate to be killed). You cannot launch a popup dialog
   * in your implementation of onReceive().
   * <p/>
   * <p><b>If this BroadcastReceiver was launched through a &lt;receiver&gt; tag,
   * then the object is no longer alive after returning from this
   * function.</b>  This means you should not perform any operations that
   * return a result to you asynchronously.
   *
   * <p>The Intent filters used in {@link android.content.Context#registerReceiver}
   * and in application manifests are <em>not</em> guaranteed to be exclusive. They
   * are hints to the operating system about how to find suitable recipients. It is
   * possible for senders to force delivery to specific recipients, bypassing filter
   * resolution.  For this reason, {@link #onReceive(Context, Intent) onReceive()}
   * implementations should respond only to known actions, ignoring any unexpected
   * Intents that they may receive.
   *
   * @param context The Context in which the receiver is running.
   * @param intent  The Intent being received.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    // getAction() may be null, and action.equals would then throw, so senders must set an action.
    String action = intent.getAction();
    // Joining or creating a group calls refresh() on tab 0. The push-event actions after the user
    // info branch call getGroupList() on the same tab instead. Keep each action string identical
    // to the sender's, since matching is exact and case-sensitive.
    if (action.equals("com.pingshifen.student.join_group_complete")) {
      ((GroupListView) MainStudentActivity.getTabViews(activity).get(0)).refresh();
    } else if (action.equals("com.pingshifen.student.create_group_complete")) {
      ((GroupListView) MainStudentActivity.getTabViews(activity).get(0)).refresh();
    } else if (action.equals("com.pingshifen.student.userinfo_update_complete")) {
      // A profile change only rebinds the user info through updateUserInfo and leaves the group
      // list alone.
      MainStudentActivity.bindUserInfo(activity);
    } else if(action.equals("com.pingshifen.student.jpush_event_type_publish_announce")){
      ((GroupListView) MainStudentActivity.getTabViews(activity).get(0)).getGroupList();
    }else if(action.equals("com.pingshifen.student.jpush_event_type_create_paper")){
      ((GroupListView) MainStudentActivity.getTabViews(activity).get(0)).getGroupList();
    }else if(action.equals("com.pingshifen.student.jpush_event_type_add_post")){
      ((GroupListView) MainStudentActivity.getTabViews(activity).get(0)).getGroupList();
    }else if(action.equals("com.pingshifen.student.jpush_event_type_to_post")){
      ((GroupListView) MainStudentActivity.getTabViews(activity).get(0)).getGroupList();
    }else if(action.equals("com.pingshifen.student.jpush_event_at_user")){
      ((GroupListView) MainStudentActivity.getTabViews(activity).get(0)).getGroupList();
    }
  }
}
