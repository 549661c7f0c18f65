/*
 * Volley error callback for the answer detail request; its handler takes no action, so the review
 * card keeps its current views.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.PaperReviewCardActivity;

public class PaperReviewDetailErrorListener implements Response.ErrorListener {

	public PaperReviewDetailErrorListener(PaperReviewCardActivity paperreviewcardactivity) {
		activity = paperreviewcardactivity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
	}

	final PaperReviewCardActivity activity;
}
