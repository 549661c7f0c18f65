package com.android.tools;

/**
 * Posted by autoRefresh 200 ms after the frame's refreshComplete() call.
 */
class FirstRefreshRunnable implements Runnable {
	final SignInView outer;

	FirstRefreshRunnable(SignInView outer) {
		this.outer = outer;
	}

	public void run() {
		outer.ptrFrame.autoRefresh(true);
	}
}
