package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GroupListErrorListener implements Response.ErrorListener {
	final GroupListView groupListView;

	GroupListErrorListener(GroupListView groupListView) {
		this.groupListView = groupListView;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		// On error, the current groups stay and only the frame's refreshComplete() runs.
		groupListView.ptrFrame.refreshComplete();
	}
}
