package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.AnswerFormModel;

import java.util.List;

/**
 * Volley listener for the answer-form list request; it gives the answers to the outer
 * GroupPaperView's adapter and then calls loadPapers for that view's group.
 */
class AnswerFormListener implements Response.Listener {
	final GroupPaperView outer;
	AnswerFormListener(GroupPaperView outer) {
		this.outer = outer;
	}

	public void handleResponse(String response2) {
		try {
			JsonParser parser = new JsonParser();
			ServerResponse<List<AnswerFormModel>> noitce = parser.fromJson(response2,
					new AnswerFormTypeToken(this).getType());
			// Only status 0 changes the view. A nonzero status or a parse exception leaves the
			// current papers as they are.
			if (noitce.getStatus() == 0) {
				// A server time of 0 counts as absent and keeps the previous
				// AppApplication.serverTime.
				if (noitce.getServerTime() != 0) {
					AppApplication.serverTime = noitce.getServerTime();
				}
				outer.adapter.setAnswers(noitce.getData());
				outer.loadPapers(outer.group.getId());
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onResponse(Object paramT) {
		handleResponse((String)paramT);
	}
}
