/*
 * Error callback for both the sign-in and the new-form POSTs from SignInView; its body takes no
 * action.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SignInErrorListener implements Response.ErrorListener {
	final SignInView signInView;

	SignInErrorListener(SignInView signInView) {
		this.signInView = signInView;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
	}

}
