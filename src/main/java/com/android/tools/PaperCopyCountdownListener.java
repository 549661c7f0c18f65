package com.android.tools;

import com.mellevia.study.activity.PaperCreateCopyActivity;

public class PaperCopyCountdownListener implements TimeSelectionListener {

	public PaperCopyCountdownListener(PaperCreateCopyActivity papercreatecopyactivity) {
		activity = papercreatecopyactivity;
	}

	@Override
	public void onTimeChanged(long l) {
		// Stores the chosen eva deadline in seconds. The division truncates, for example 90500 ms
		// becomes 90.
		PaperCreateCopyActivity.getCreatePaperForm(activity).setEvaDeadline((int) (l / 1000L));
	}

	@Override
	public void onTimeConfirmed(long l) {
	}

	final PaperCreateCopyActivity activity;
}
