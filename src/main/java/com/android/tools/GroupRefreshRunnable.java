package com.android.tools;

/**
 * Posted by refresh 200 ms after the frame's refreshComplete() call.
 */
class GroupRefreshRunnable implements Runnable {
	final GroupListView outer;

	GroupRefreshRunnable(GroupListView outer) {
		this.outer = outer;
	}

	public void run() {
		outer.ptrFrame.autoRefresh(true);
	}
}
