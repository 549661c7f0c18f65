package com.android.tools;

/**
 * Posted by autoRefresh 200 ms after the frame's refreshComplete() call.
 */
class FirstRefreshRunnable implements Runnable {
	final SignInView signInView;

	FirstRefreshRunnable(SignInView signInView) {
		this.signInView = signInView;
	}

	public void run() {
		signInView.ptrFrame.autoRefresh(true);
	}
}
