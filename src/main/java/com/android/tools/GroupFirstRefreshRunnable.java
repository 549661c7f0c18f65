package com.android.tools;

/**
 * Posted by autoRefresh 200 ms after the frame's refreshComplete() call.
 */
class GroupFirstRefreshRunnable implements Runnable {
	final GroupListView outer;

	GroupFirstRefreshRunnable(GroupListView outer) {
		this.outer = outer;
	}

	public void run() {
		outer.ptrFrame.autoRefresh(true);
	}
}
