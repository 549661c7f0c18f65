/*
 * Pull-to-refresh handler for post replies: starting a refresh resets to page 1 and reloads, and a
 * pull is allowed only when the list is empty, absent or scrolled to its very top.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.activity.PostReplysActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class PostReplysPullRefreshHandler implements PtrHandler {

	public PostReplysPullRefreshHandler(PostReplysActivity postreplysactivity) {
		activity = postreplysactivity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout ptrframelayout) {
		PostReplysActivity.setPageNumber(activity, 1);
		PostReplysActivity.loadReplys(activity);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout ptrframelayout, View view, View view1) {
		// The top test needs both the first visible position 0 and that row's top edge at 0, so a
		// partly scrolled first row blocks refresh.
		return PostReplysActivity.getReplyAdapter(activity).getCount() == 0 || PostReplysActivity.getListView(activity) == null || PostReplysActivity.getListView(activity).getFirstVisiblePosition() == 0 && PostReplysActivity.getListView(activity).getChildAt(0).getTop() == 0;
	}

	final PostReplysActivity activity;
}
