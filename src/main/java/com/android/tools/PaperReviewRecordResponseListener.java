/*
 * Handles the evaluation record reply. On status 0 the parsed EvaRecordModel is stored on the
 * activity and the peer-review start button is refreshed. A parse or update exception also
 * refreshes the button, while a non-zero status leaves it untouched.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PaperReviewCardActivity;
import com.mellevia.study.data.model.EvaRecordModel;

public class PaperReviewRecordResponseListener implements Response.Listener {

	public PaperReviewRecordResponseListener(PaperReviewCardActivity paperreviewcardactivity) {
		activity = paperreviewcardactivity;
	}

	public void handleRecordResult(String s) {
		try {
			ServerResponse<EvaRecordModel> result = (ServerResponse<EvaRecordModel>) new JsonParser().fromJson(s, (new PaperReviewRecordResultToken(this)).getType());
			if(result.getStatus() == 0) {
				if(result.getServerTime() != 0)
					AppApplication.serverTime = result.getServerTime();
				PaperReviewCardActivity.setEvaRecord(activity, (EvaRecordModel) result.getData());
				// The button is updated only after setEvaRecord, so it reads the new record.
				PaperReviewCardActivity.callUpdateEvaStartButton(activity);
			}
		} catch(Exception exception) {
			// Keeps the button in step even when the reply could not be parsed.
			PaperReviewCardActivity.callUpdateEvaStartButton(activity);
		}
	}

	@Override
	public void onResponse(Object obj) {
		handleRecordResult((String) obj);
	}

	final PaperReviewCardActivity activity;

}
