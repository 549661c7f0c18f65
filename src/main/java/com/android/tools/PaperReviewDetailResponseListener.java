/*
 * Handles the answer detail reply for the review card screen. The parsed AnswerDetailModel is
 * stored on the activity, and the paper type and evaluation state then decide whether the question
 * grid or the detail panel is shown. Afterwards the detail info and the peer-review start button
 * are always refreshed through the activity.
 */
package com.android.tools;

import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PaperReviewCardActivity;
import com.mellevia.study.data.model.AnswerDetailModel;

public class PaperReviewDetailResponseListener implements Response.Listener {

	public PaperReviewDetailResponseListener(PaperReviewCardActivity paperreviewcardactivity) {
		activity = paperreviewcardactivity;
	}

	/**
	 * The finally block always refreshes the detail info and the peer-review button (the eva record
	 * may have arrived first), even after a parse failure or a non-zero status.
	 */
	public void handleDetailResult(String s) {
		try {
			ServerResponse<AnswerDetailModel> result = (ServerResponse<AnswerDetailModel>) new JsonParser().fromJson(s, (new PaperReviewDetailResultToken(this)).getType());
			if(result.getStatus() == 0) {
				if(result.getServerTime() != 0)
					AppApplication.serverTime = result.getServerTime();
				PaperReviewCardActivity.setAnswerDetail(activity, (AnswerDetailModel) result.getData());
				// The card shows unless the paper is type 20, its eva status is not 20 and the eva
				// flag is 0; e.g. type 20, eva status 10, flag 0 hides the card.
				if(PaperReviewCardActivity.getPaper(activity).getType().intValue() != 20 || PaperReviewCardActivity.getAnswerDetail(activity).getEvaStatus().intValue() == 20 || PaperReviewCardActivity.getAnswerDetail(activity).getTEvaFlag().intValue() != 0) {
					PaperReviewCardActivity.getDetailWrapper(activity).setVisibility(View.GONE);
					PaperReviewCardActivity.getReviewCardWrapper(activity).setVisibility(View.VISIBLE);
					// The adapter gets the answer records of the detail just stored above, so
					// setAnswerDetail must run first.
					PaperReviewCardActivity.getCardAdapter(activity).setRecords(PaperReviewCardActivity.getAnswerDetail(activity).getAnswerRecords());
					ViewGroup.LayoutParams layoutparams = PaperReviewCardActivity.getQuestionGrid(activity).getLayoutParams();
					// The grid's height grows to fit all of its answers.
					layoutparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					PaperReviewCardActivity.getQuestionGrid(activity).setLayoutParams(layoutparams);
				} else {
					PaperReviewCardActivity.getReviewCardWrapper(activity).setVisibility(View.GONE);
				}
			}
		} catch(Exception exception) {
		} finally {
			// Runs after the catch too, so a parse failure still leaves both views updated from
			// the activity's current state.
			PaperReviewCardActivity.callUpdateDetailInfo(activity);
			PaperReviewCardActivity.callUpdateEvaStartButton(activity);
		}
	}

	@Override
	public void onResponse(Object obj) {
		handleDetailResult((String) obj);
	}

	final PaperReviewCardActivity activity;

}
