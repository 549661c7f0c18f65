/*
 * Handles the reply to the leave-group POST: it closes the loading indicator, parses a
 * ServerResponse<String>, refreshes the group list on status 0, and shows the server message as a
 * toast for any status.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;

class GroupActionResponseListener implements Response.Listener {
	final GroupListView groupListView;

	GroupActionResponseListener(GroupListView groupListView) {
		this.groupListView = groupListView;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}

	public void handleResponse(String response) {
		// Dismissed before parsing, so the indicator closes even when the body fails to parse.
		ProgressDialogHelper.dismissLoading();
		try {
			JsonParser parser = new JsonParser();
			ServerResponse<String> reply = parser.fromJson(response, new GroupActionTypeToken(this).getType());
			if (reply.getStatus() == 0) {
				if (reply.getServerTime() != 0) {
					AppApplication.serverTime = reply.getServerTime();
				}
				groupListView.refresh();
			}
			MessageHelper.showShortToast(groupListView.context, reply.getData());
		} catch (Exception e) {

		}
	}
}
