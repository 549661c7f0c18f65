/*
 * Pull-to-refresh handler for GroupRankActivity: a refresh reloads the rank for the current
 * group's id. A pull is allowed only when the list is empty, the list view is null, or the list is
 * scrolled to its very top.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.activity.GroupRankActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class GroupRankRefreshHandler implements PtrHandler {
    final GroupRankActivity activity;

    public GroupRankRefreshHandler(GroupRankActivity groupRankActivity) {
        activity = groupRankActivity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        GroupRankActivity.loadRank(activity, GroupRankActivity.getGroup(activity).getId());
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        // An empty adapter or a null list view allows the refresh before the list is touched, so
        // no missing child is read.
        if (GroupRankActivity.getRankAdapter(activity).getCount() == 0 || GroupRankActivity.getListView(activity) == null) {
            return true;
        }
        // Example: first visible position 0 with the top child at y = 0 allows the pull; scrolled
        // by one pixel (top -1) it is refused.
        return GroupRankActivity.getListView(activity).getFirstVisiblePosition() == 0 &&
                GroupRankActivity.getListView(activity).getChildAt(0).getTop() == 0;
    }
}
