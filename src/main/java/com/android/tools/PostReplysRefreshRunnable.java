/*
 * Runnable that starts the reply screen's pull-to-refresh programmatically, which triggers the
 * page 1 load.
 */
package com.android.tools;

import com.mellevia.study.activity.PostReplysActivity;

public class PostReplysRefreshRunnable implements Runnable {

	public PostReplysRefreshRunnable(PostReplysActivity postreplysactivity) {
		activity = postreplysactivity;
	}

	@Override
	public void run() {
		PostReplysActivity.getPtrFrame(activity).autoRefresh(true);
	}

	final PostReplysActivity activity;
}
