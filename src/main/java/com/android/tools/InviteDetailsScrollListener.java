package com.android.tools;

import android.widget.AbsListView;

import com.mellevia.study.activity.InviteDetailsActivity;

/**
 * Loads the next invite page when the list is scrolled to its last item and the activity's flags
 * allow it.
 */
public class InviteDetailsScrollListener implements AbsListView.OnScrollListener {
    final InviteDetailsActivity activity;

    public InviteDetailsScrollListener(InviteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        // first + visible == total means the last item is on screen; for example 20 + 10 == 30.
        // The load also needs hasMore to be false and refreshing to be true.
        if (i + i2 == i3 && !InviteDetailsActivity.isHasMore(activity) && InviteDetailsActivity.isRefreshing(activity)) {
            InviteDetailsActivity.loadInviteList(activity);
        }
    }
}
