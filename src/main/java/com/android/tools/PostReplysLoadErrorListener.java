/*
 * Volley error callback for loading post replies: it clears the reply list and ends the
 * pull-to-refresh animation.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.PostReplysActivity;

public class PostReplysLoadErrorListener implements Response.ErrorListener {

	public PostReplysLoadErrorListener(PostReplysActivity postreplysactivity) {
		activity = postreplysactivity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		PostReplysActivity.getReplyAdapter(activity).setReplies(null);
		// Without this call the refresh header would keep spinning after a failed load.
		PostReplysActivity.getPtrFrame(activity).refreshComplete();
	}

	final PostReplysActivity activity;
}
