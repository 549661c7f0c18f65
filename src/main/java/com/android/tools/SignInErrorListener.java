package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback that submitSignIn registers for the record POST.
 */
class SignInErrorListener implements Response.ErrorListener {
	final SignInView outer;

	SignInErrorListener(SignInView outer) {
		this.outer = outer;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
	}

}
