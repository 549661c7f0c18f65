/*
 * Handles the sign-in form list reply for SignInView: status 0 replaces the adapter's forms, a
 * parse failure clears them, and afterwards the frame's refreshComplete() ends the
 * pull-to-refresh.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.SigiInFormModel;

import java.util.List;

class SignInFormListener implements Response.Listener {
	final SignInView signInView;
	SignInFormListener(SignInView signInView) {
		this.signInView = signInView;
	}

	public void handleResponse(String response) {
		try {
			JsonParser parser = new JsonParser();
			ServerResponse<List<SigiInFormModel>> reply = parser.fromJson(response,
					new SignInFormTypeToken(this).getType());
			// A non-zero status leaves the current forms in place instead of clearing them.
			if (reply.getStatus() == 0) {
				if (reply.getServerTime() != 0) {
					AppApplication.serverTime = reply.getServerTime();
				}
				signInView.adapter.setForms(reply.getData());
			}
		} catch (Exception e) {
			signInView.adapter.setForms(null);
		}
		signInView.ptrFrame.refreshComplete();
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String)response);
	}
}
