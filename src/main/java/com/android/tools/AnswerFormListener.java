package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.AnswerFormModel;

import java.util.List;

/**
 * Volley listener for the answer-form list request; it gives the answers to the groupPaperView
 * GroupPaperView's adapter and then calls loadPapers for that view's group.
 */
class AnswerFormListener implements Response.Listener {
	final GroupPaperView groupPaperView;
	AnswerFormListener(GroupPaperView groupPaperView) {
		this.groupPaperView = groupPaperView;
	}

	public void handleResponse(String response) {
		try {
			JsonParser parser = new JsonParser();
			ServerResponse<List<AnswerFormModel>> reply = parser.fromJson(response,
					new AnswerFormTypeToken(this).getType());
			// Only status 0 changes the view. A nonzero status or a parse exception leaves the
			// current papers as they are.
			if (reply.getStatus() == 0) {
				// A server time of 0 counts as absent and keeps the previous
				// AppApplication.serverTime.
				if (reply.getServerTime() != 0) {
					AppApplication.serverTime = reply.getServerTime();
				}
				groupPaperView.adapter.setAnswers(reply.getData());
				groupPaperView.loadPapers(groupPaperView.group.getId());
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String)response);
	}
}
