/*
 * Broadcast receiver bound to one GroupDetailActivity that maps app-wide action strings onto that
 * screen's state. Completion actions for posts, announcements, papers, answers, evaluations and
 * sign-ins refresh the matching tab page, fetched by fixed index from the activity's page list (0
 * papers, 1 forum, 2 announcements, 3 sign-in). A location result is checked against Wi-Fi and
 * coordinate bounds before it reaches the sign-in page. Lock, bind and modify broadcasts update
 * the cached group, and push events raise counters that feed the red tips. Actions not listed fall
 * through with no effect.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.GroupDetailActivity;
import com.mellevia.study.data.model.CourseModel;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

public class GroupDetailActionReceiver extends BroadcastReceiver{
    final GroupDetailActivity activity;

    public GroupDetailActionReceiver(GroupDetailActivity groupDetailActivity) {
        activity = groupDetailActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch calls equals on this value, so intents sent here must carry an action.
        String action = intent.getAction();

        if (action.equals("com.pingshifen.student.create_post_complete")) {
            // The cast depends on index 1 holding the forum page; reordering the page list would
            // throw a ClassCastException.
            GroupForumView forumView = (GroupForumView) GroupDetailActivity.getPages(activity).get(1);
            forumView.startRefresh();
        } else if (action.equals("com.pingshifen.student.create_group_announce_complete")) {
            GroupAnnounceView announceView = (GroupAnnounceView) GroupDetailActivity.getPages(activity).get(2);
            announceView.startRefresh();
        } else if (action.equals("com.pingshifen.student.create_paper_complete")) {
            // Three actions (paper created, answer done, evaluation done) each refresh the paper
            // page at index 0.
            final GroupPaperView paperView = (GroupPaperView) GroupDetailActivity.getPages(activity).get(0);
            paperView.startRefresh();
        } else if (action.equals("com.pingshifen.student.answer_complete")) {
            final GroupPaperView paperView = (GroupPaperView) GroupDetailActivity.getPages(activity).get(0);
            paperView.startRefresh();
        } else if (action.equals("com.pingshifen.student.eva_complete")) {
            final GroupPaperView paperView = (GroupPaperView) GroupDetailActivity.getPages(activity).get(0);
            paperView.startRefresh();
        } else if (action.equals("com.pingshifen.student.sign_complete")) {
            // Sign completion and sign stop both reload the sign-in page at index 3.
            SignInView signInView = (SignInView) GroupDetailActivity.getPages(activity).get(3);
            signInView.refresh();
        } else if (action.equals("com.pingshifen.student.sign_stop")) {
            SignInView signInView = (SignInView) GroupDetailActivity.getPages(activity).get(3);
            signInView.refresh();
        } else if (action.equals("com.pingshifen.student.baidu_location_complete")) {
            // Stops the shared location client once a fix arrives, so it does not keep running
            // after this result.
            AppApplication.getInstance().locationClient.stop();
            BDLocation location = intent.getParcelableExtra("location");

            // The alert needs an empty Wi-Fi BSSID scan together with a fix outside the AppConfig
            // bounds.
            boolean isShowAlert = DeviceHelper.getWifiBssids(GroupDetailActivity.getContext(activity)).size() == 0 &&
                    !(location.getLatitude() > AppConfig.latMin && location.getLatitude() < AppConfig.latMax
                            && location.getLongitude() > AppConfig.lngMin && location.getLongitude() < AppConfig.lngMax);
            // Example: no BSSIDs found and a latitude at or below latMin, so the alert shows and
            // the fix is dropped because the bounds are strict; if even one BSSID is seen, the fix
            // goes to the sign-in page wherever it lies.
            if (isShowAlert) {
                // The settings button opens the system location settings, and the cancel button
                // only closes the dialog.
                MessageHelper.showTwoButtonDialog(GroupDetailActivity.getContext(activity), R.string.app_name_exp,
                        "定位失败,打开GPS和Wi-Fi(无需连接)可以增加签到准确率.", R.string.setting, R.string.cancel,
                        new LocationSettingsClickListener(this),
                        new DialogDismissListener(this));
                // Returning here means the sign-in page never receives this fix.
                return;
            }

            SignInView signInView = (SignInView) GroupDetailActivity.getPages(activity).get(3);
            signInView.onLocationReceived(location);
        } else if (action.equals("com.pingshifen.student.lock_group_complete")) {
            // Defaults to 0 when the extra is absent, which sets the cached lock value to 0.
            int locked = intent.getIntExtra("locked", 0);
            GroupDetailActivity.getGroup(activity).setLock(locked);
        } else if (action.equals("com.pingshifen.student.jpush_event_type_publish_announce")) {
            // Adds one to the cached announcement count per push event; refreshRedTips then lets
            // the activity update its tips from the new value.
            GroupDetailActivity.getGroup(activity).setAnnounceCount(GroupDetailActivity.getGroup(activity).getAnnounceCount() + 1);
            activity.refreshRedTips();
        } else if (action.equals("com.pingshifen.student.jpush_event_type_create_paper")) {
            GroupDetailActivity.getGroup(activity).setPaperCount(GroupDetailActivity.getGroup(activity).getPaperCount() + 1);
            activity.refreshRedTips();
        } else if (action.equals("com.pingshifen.student.jpush_event_type_add_post") ||
                action.equals("com.pingshifen.student.jpush_event_type_to_post") ||
                action.equals("com.pingshifen.student.jpush_event_at_user")) {

        } else if (action.equals("com.pingshifen.student.group_detail_paper_refresh")) {
            // Syncs only while the paper tab (index 0) is showing: the red tip record takes the
            // group's paper count and is saved, then the tips are redrawn.
            if (GroupDetailActivity.getRedTipGroup(activity) != null && GroupDetailActivity.getViewPager(activity).getCurrentItem() == 0) {
                GroupDetailActivity.getRedTipGroup(activity).setPaperCount(GroupDetailActivity.getGroup(activity).getPaperCount());
                RedTipGroupManager.getInstance(GroupDetailActivity.getContext(activity)).saveRedTipGroup(GroupDetailActivity.getRedTipGroup(activity));
                activity.refreshRedTips();
            }
        } else if (action.equals("com.pingshifen.student.group_detail_follow_refresh")){

        } else if (action.equals("com.pingshifen.student.group_detail_announce_refresh")) {
            // Same as the paper case, but for the announcement tab at index 2 and the announcement
            // count.
            if (GroupDetailActivity.getRedTipGroup(activity) != null && GroupDetailActivity.getViewPager(activity).getCurrentItem() == 2) {
                GroupDetailActivity.getRedTipGroup(activity).setAnnounceCount(GroupDetailActivity.getGroup(activity).getAnnounceCount());
                RedTipGroupManager.getInstance(GroupDetailActivity.getContext(activity)).saveRedTipGroup(GroupDetailActivity.getRedTipGroup(activity));
                activity.refreshRedTips();
            }
        } else if (action.equals("com.pingshifen.student.bind_course_group_complete")) {
            CourseModel course = intent.getParcelableExtra("course_info");
            // A gid of 0 is the default for a missing extra; those broadcasts are ignored, as are
            // ones for a different group.
            long gid = intent.getLongExtra("gid", 0L);
            if (gid != 0 && course != null && gid == GroupDetailActivity.getGroup(activity).getId()) {
                GroupDetailActivity.getGroup(activity).setCourse(course);
            }
        } else if (action.equals("com.pingshifen.student.modify_group_complete")) {
            GroupModel group = intent.getParcelableExtra("group_info");
            // getId is compared with equals, so ids match by value; a null extra or another
            // group's id changes nothing.
            if (group != null && GroupDetailActivity.getGroup(activity).getId().equals(group.getId())) {
                // Replaces the cached group object with the one carried by the intent.
                GroupDetailActivity.setGroup(activity, group);
                String title = GroupDetailActivity.getGroup(activity).getName();

                // Example: a group saved with an empty name but a linked course shows the course
                // name as the title; with no course, the empty name is used.
                if (TextUtils.isEmpty(title) && GroupDetailActivity.getGroup(activity).getCourse() != null) {
                    title = GroupDetailActivity.getGroup(activity).getCourse().getName();
                }

                activity.setTitleText(title);
            }
        }
    }
}
