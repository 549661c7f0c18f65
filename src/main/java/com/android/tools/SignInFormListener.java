package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.SigiInFormModel;

import java.util.List;

class SignInFormListener implements Response.Listener {
	final SignInView outer;
	SignInFormListener(SignInView outer) {
		this.outer = outer;
	}

	/**
	 * Status 0 replaces the forms, and a nonzero status keeps the old ones.
	 */
	public void handleResponse(String response2) {
		try {
			JsonParser parser = new JsonParser();
			ServerResponse<List<SigiInFormModel>> noitce = parser.fromJson(response2,
					new SignInFormTypeToken(this).getType());
			if (noitce.getStatus() == 0) {
				if (noitce.getServerTime() != 0) {
					AppApplication.serverTime = noitce.getServerTime();
				}
				outer.adapter.setForms(noitce.getData());
			}
		} catch (Exception e) {
			// A parse exception empties the list instead of keeping stale forms.
			outer.adapter.setForms(null);
		}
		// Runs on every path, including after the catch.
		outer.ptrFrame.refreshComplete();
	}

	@Override
	public void onResponse(Object paramT) {
		handleResponse((String)paramT);
	}
}
