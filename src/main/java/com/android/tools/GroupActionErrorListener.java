/*
 * Error callback for the leave-group POST queued by GroupListView.loadGroupDetail; its body takes
 * no action on a VolleyError.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GroupActionErrorListener implements Response.ErrorListener {
	final GroupListView groupListView;

	GroupActionErrorListener(GroupListView groupListView) {
		this.groupListView = groupListView;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
	}
}
