/*
 * Handles the followed-groups reply: status 0 replaces the adapter's groups, a parse failure
 * clears them, and after either path the pull-to-refresh frame is told the refresh has finished.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.GroupModel;

import java.util.List;

class GroupListListener implements Response.Listener {
	final GroupListView groupListView;

	GroupListListener(GroupListView groupListView) {
		this.groupListView = groupListView;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String)response);
	}
	
	public void handleResponse(String response) {
		try {
			JsonParser parser = new JsonParser();
			ServerResponse<List<GroupModel>> reply = parser.fromJson(response, new FollowedGroupsTypeToken(this).getType());
			// A non-zero status leaves the current groups in place.
			if (reply.getStatus() == 0) {
				if (reply.getServerTime() != 0) {
					// Zero is skipped, so AppApplication.serverTime keeps its last non-zero value.
					AppApplication.serverTime = reply.getServerTime();
				}
				groupListView.adapter.setGroups(reply.getData());
			}
		} catch (Exception e) {
			groupListView.adapter.setGroups(null);
		}
		groupListView.ptrFrame.refreshComplete();
	}
}
