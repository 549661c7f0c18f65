/*
 * Pull-to-refresh handler for GroupSelectActivity: a refresh reloads the groups, and a pull is
 * allowed when the list is empty or scrolled to its top.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.activity.GroupSelectActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class GroupSelectRefreshHandler implements PtrHandler {
    final GroupSelectActivity activity;

    public GroupSelectRefreshHandler(GroupSelectActivity groupSelectActivity) {
        activity = groupSelectActivity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        GroupSelectActivity.reloadGroups(activity);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        // && binds tighter than ||, so an empty adapter allows the pull without looking at the
        // list; otherwise the first row must be at position 0 with its top at 0.
        return GroupSelectActivity.getAdapter(activity).getCount() == 0 ||
                GroupSelectActivity.getListView(activity).getFirstVisiblePosition() == 0 &&
                        GroupSelectActivity.getListView(activity).getChildAt(0).getTop() == 0;
    }
}
