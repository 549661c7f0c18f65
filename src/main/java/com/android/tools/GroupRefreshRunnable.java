package com.android.tools;

/**
 * Posted by refresh 200 ms after the frame's refreshComplete() call.
 */
class GroupRefreshRunnable implements Runnable {
	final GroupListView groupListView;

	GroupRefreshRunnable(GroupListView groupListView) {
		this.groupListView = groupListView;
	}

	public void run() {
		groupListView.ptrFrame.autoRefresh(true);
	}
}
