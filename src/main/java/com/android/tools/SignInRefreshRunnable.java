package com.android.tools;

/**
 * Posted by refresh 200 ms after the frame's refreshComplete() call.
 */
class SignInRefreshRunnable implements Runnable {
	final SignInView outer;

	SignInRefreshRunnable(SignInView outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.ptrFrame.autoRefresh(true);
	}
}
