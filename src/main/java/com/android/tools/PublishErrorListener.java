/*
 * Volley error callback for the publish screen's request; its handler takes no action, leaving the
 * screen as it was.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.PublishPaperActivity;

public class PublishErrorListener implements Response.ErrorListener {

	public PublishErrorListener(PublishPaperActivity publishpaperactivity) {
		activity = publishpaperactivity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
	}

	final PublishPaperActivity activity;
}
