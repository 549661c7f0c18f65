/*
 * Handles the reply to a request that ends a paper. On status 0 the paper's deadline is set to the
 * latest server time, a broadcast tells listening screens the paper changed, and the activity
 * hides controls for an expired paper. A toast with the server's data string follows in every
 * parsed case.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PaperMoreActivity;

public class PaperMoreCompleteResponseListener implements Response.Listener {

	public PaperMoreCompleteResponseListener(PaperMoreActivity papermoreactivity) {
		activity = papermoreactivity;
	}

	public void handleCompleteResult(String s) {
		try {
			ServerResponse<String> result = (ServerResponse<String>) new JsonParser().fromJson(s, (new PaperMoreCompleteResultToken(this)).getType());
			if(result.getStatus() == 0) {
				if(result.getServerTime() != 0)
					AppApplication.serverTime = result.getServerTime();
				// The deadline is read from AppApplication.serverTime after the update above, so
				// it becomes the present server moment.
				PaperMoreActivity.getPaper(activity).setDeadline(Integer.valueOf(AppApplication.serverTime));
				PaperMoreActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.student.create_paper_complete"));
				activity.hideExpiredControls();
			}
			// Shown for both success and failure statuses; an exception before this line skips the
			// toast.
			MessageHelper.showShortToast(PaperMoreActivity.getContext(activity), (String) result.getData());
		} catch(Exception exception) {
		}
	}

	@Override
	public void onResponse(Object obj) {
		handleCompleteResult((String) obj);
	}

	final PaperMoreActivity activity;

}
