package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A network error empties the list, and the frame's refreshComplete() still runs as on success.
 */
class SignInFormErrorListener implements Response.ErrorListener {
	final SignInView signInView;

	SignInFormErrorListener(SignInView signInView) {
		this.signInView = signInView;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		signInView.adapter.setForms(null);
		signInView.ptrFrame.refreshComplete();
	}

}
