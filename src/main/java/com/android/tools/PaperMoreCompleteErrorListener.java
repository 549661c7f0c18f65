/*
 * Volley error callback for the paper complete request; its handler takes no action, so the paper
 * screen keeps its current state.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.PaperMoreActivity;

public class PaperMoreCompleteErrorListener implements Response.ErrorListener {

	public PaperMoreCompleteErrorListener(PaperMoreActivity papermoreactivity) {
		activity = papermoreactivity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
	}

	final PaperMoreActivity activity;
}
