/*
 * Pull-to-refresh handler for the group member grid. A pull reloads the members of the activity's
 * current group by its id. Pulling is allowed only when the grid is empty, missing, or its first
 * child is at position 0 with its top at 0.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.activity.TUsersActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class UsersPullHandler implements PtrHandler {
    final TUsersActivity activity;

    public UsersPullHandler(TUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        TUsersActivity.callLoadUsers(activity, TUsersActivity.getGroup(activity).getId());
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return TUsersActivity.getAdapter(activity).getCount() == 0
                || TUsersActivity.getGridView(activity) == null || TUsersActivity.getGridView(activity)
                .getFirstVisiblePosition() == 0
                && TUsersActivity.getGridView(activity).getChildAt(0).getTop() == 0;
    }
}
