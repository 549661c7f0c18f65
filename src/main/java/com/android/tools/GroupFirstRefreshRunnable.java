package com.android.tools;

/**
 * Posted by autoRefresh 200 ms after the frame's refreshComplete() call.
 */
class GroupFirstRefreshRunnable implements Runnable {
	final GroupListView groupListView;

	GroupFirstRefreshRunnable(GroupListView groupListView) {
		this.groupListView = groupListView;
	}

	public void run() {
		groupListView.ptrFrame.autoRefresh(true);
	}
}
