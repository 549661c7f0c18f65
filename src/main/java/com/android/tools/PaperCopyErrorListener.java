/*
 * Volley error callback for the paper copy request; its handler takes no action, so the copy
 * screen stays as it was.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.PaperCreateCopyActivity;

public class PaperCopyErrorListener implements Response.ErrorListener {

	public PaperCopyErrorListener(PaperCreateCopyActivity papercreatecopyactivity) {
		activity = papercreatecopyactivity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
	}

	final PaperCreateCopyActivity activity;
}
