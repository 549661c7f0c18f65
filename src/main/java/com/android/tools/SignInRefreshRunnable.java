package com.android.tools;

/**
 * Posted by refresh 200 ms after the frame's refreshComplete() call.
 */
class SignInRefreshRunnable implements Runnable {
	final SignInView signInView;

	SignInRefreshRunnable(SignInView signInView) {
		this.signInView = signInView;
	}

	@Override
	public void run() {
		signInView.ptrFrame.autoRefresh(true);
	}
}
