/*
 * Handles the reply to a request that ends a paper's evaluation period. On status 0 the evaluation
 * deadline becomes the current server time, listening screens are notified by broadcast and
 * expired controls are hidden. The server's data string is then shown as a toast, whatever the
 * status.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PaperMoreActivity;

public class PaperMoreSubmitResponseListener implements Response.Listener {

	public PaperMoreSubmitResponseListener(PaperMoreActivity papermoreactivity) {
		activity = papermoreactivity;
	}

	public void handleSubmitResult(String s) {
		try {
			ServerResponse<String> result = (ServerResponse<String>) new JsonParser().fromJson(s, (new PaperMoreSubmitResultToken(this)).getType());
			if(result.getStatus() == 0) {
				if(result.getServerTime() != 0)
					AppApplication.serverTime = result.getServerTime();
				// Must follow the serverTime update above, so the evaluation deadline uses the newest server
				// clock.
				PaperMoreActivity.getPaper(activity).setEvaDeadline(Integer.valueOf(AppApplication.serverTime));
				// Sends the same broadcast action as the complete listener, so receivers refresh
				// after either change.
				PaperMoreActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.student.create_paper_complete"));
				activity.hideExpiredControls();
			}
			// Any exception while parsing or updating views is caught below and no toast appears.
			MessageHelper.showShortToast(PaperMoreActivity.getContext(activity), (String) result.getData());
		} catch(Exception exception) {
		}
	}

	@Override
	public void onResponse(Object obj) {
		handleSubmitResult((String) obj);
	}

	final PaperMoreActivity activity;

}
