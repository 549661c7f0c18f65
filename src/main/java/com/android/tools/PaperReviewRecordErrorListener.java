/*
 * Volley error callback for the evaluation record request; on failure it still refreshes the
 * peer-review start button, so the button reflects that no record arrived.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.PaperReviewCardActivity;

public class PaperReviewRecordErrorListener implements Response.ErrorListener {

	public PaperReviewRecordErrorListener(PaperReviewCardActivity paperreviewcardactivity) {
		activity = paperreviewcardactivity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		PaperReviewCardActivity.callUpdateEvaStartButton(activity);
	}

	final PaperReviewCardActivity activity;
}
