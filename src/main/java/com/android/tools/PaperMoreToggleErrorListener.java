/*
 * Volley error callback for the patch toggle request; its handler takes no action, so the checkbox
 * keeps whatever state the user set.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.PaperMoreActivity;

public class PaperMoreToggleErrorListener implements Response.ErrorListener {

	public PaperMoreToggleErrorListener(PaperMoreActivity papermoreactivity) {
		activity = papermoreactivity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
	}

	final PaperMoreActivity activity;
}
