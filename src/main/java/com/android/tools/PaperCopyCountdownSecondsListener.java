package com.android.tools;

import com.mellevia.study.activity.PaperCreateCopyActivity;

public class PaperCopyCountdownSecondsListener implements TimeSelectionListener {

	public PaperCopyCountdownSecondsListener(PaperCreateCopyActivity papercreatecopyactivity) {
		activity = papercreatecopyactivity;
	}

	@Override
	public void onTimeChanged(long l) {
		// Stores the picked deadline in whole seconds, for example 90500 ms becomes 90.
		// Confirming does nothing extra.
		PaperCreateCopyActivity.getCreatePaperForm(activity).setDeadline(Integer.valueOf((int) (l / 1000L)));
	}

	@Override
	public void onTimeConfirmed(long l) {
	}

	final PaperCreateCopyActivity activity;
}
