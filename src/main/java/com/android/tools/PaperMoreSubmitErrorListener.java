/*
 * Volley error callback for the evaluation submit request; its handler takes no action, leaving
 * the paper screen unchanged.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.PaperMoreActivity;

public class PaperMoreSubmitErrorListener implements Response.ErrorListener {

	public PaperMoreSubmitErrorListener(PaperMoreActivity papermoreactivity) {
		activity = papermoreactivity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
	}

	final PaperMoreActivity activity;
}
