/*
 * Pull-to-refresh handler for the sign-in grid. A pull reloads only the sign records of the
 * current form, not the member list. Pulling is allowed when the grid adapter is empty, the grid
 * view is missing, or the first child is at position 0 with its top at 0.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.activity.TSignActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class SignPullRefreshHandler implements PtrHandler{
    final TSignActivity activity;

    public SignPullRefreshHandler(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        TSignActivity.loadRecordsFor(activity, TSignActivity.getSignInForm(activity).getId());
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return TSignActivity.getGridAdapter(activity).getCount() == 0 || TSignActivity.getGridView(activity) == null || TSignActivity.getGridView(activity)
                .getFirstVisiblePosition() == 0
                && TSignActivity.getGridView(activity).getChildAt(0).getTop() == 0;
    }
}
