/*
 * Loads the next page of replies when the list is scrolled to its last item and the activity's
 * loading flags allow it.
 */
package com.android.tools;

import android.widget.AbsListView;

import com.mellevia.study.activity.PostReplysActivity;

public class PostReplysScrollListener implements AbsListView.OnScrollListener {

	public PostReplysScrollListener(PostReplysActivity postreplysactivity) {
		activity = postreplysactivity;
	}

	/**
	 * i + j == k means the last item is visible; e.g. first visible 20, 10 visible, 30 total.
	 */
	@Override
	public void onScroll(AbsListView abslistview, int i, int j, int k) {
		// reached the end of the list: load the next page
		if(i + j == k && !PostReplysActivity.getHasMore(activity) && PostReplysActivity.getKeepLoading(activity))
			PostReplysActivity.loadReplys(activity);
	}

	@Override
	public void onScrollStateChanged(AbsListView abslistview, int i) {
	}

	final PostReplysActivity activity;
}
