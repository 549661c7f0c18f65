package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback that loadGroupDetail registers for the leave request.
 */
class GroupActionErrorListener implements Response.ErrorListener {
	final GroupListView outer;

	GroupActionErrorListener(GroupListView outer) {
		this.outer = outer;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
	}
}
