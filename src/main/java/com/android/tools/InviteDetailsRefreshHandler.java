package com.android.tools;

import android.view.View;

import com.mellevia.study.activity.InviteDetailsActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh handler for the invite details list. It allows a pull only when the list is at
 * its top, and a refresh reloads from page 1.
 */
public class InviteDetailsRefreshHandler implements PtrHandler {
    final InviteDetailsActivity activity;

    public InviteDetailsRefreshHandler(InviteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        // A pull is allowed when the adapter is empty, when there is no list view, or when the
        // first row is visible with its top at 0. For example, first position 0 with a child top
        // of -12 means the list is scrolled slightly, so the pull is refused.
        return InviteDetailsActivity.getAdapter(activity).getCount() == 0 || InviteDetailsActivity.getListView(activity) == null || (InviteDetailsActivity.getListView(activity).getFirstVisiblePosition() == 0 && InviteDetailsActivity.getListView(activity).getChildAt(0).getTop() == 0);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout ptrFrameLayout) {
        // The page is reset before loading so the response listener replaces the list instead of
        // appending to it.
        InviteDetailsActivity.setPage(activity, 1);
        InviteDetailsActivity.loadInviteList(activity);
    }
}
