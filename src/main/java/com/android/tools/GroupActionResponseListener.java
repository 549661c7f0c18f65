package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;

class GroupActionResponseListener implements Response.Listener {
	final GroupListView outer;

	GroupActionResponseListener(GroupListView outer) {
		this.outer = outer;
	}

	@Override
	public void onResponse(Object paramT) {
		handleResponse((String) paramT);
	}

	/**
	 * The data string is toasted for every parsed response. Only status 0 also refreshes the group
	 * list.
	 */
	public void handleResponse(String response2) {
		ProgressDialogHelper.dismissLoading();
		try {
			JsonParser parser = new JsonParser();
			ServerResponse<String> noitce = parser.fromJson(response2, new GroupActionTypeToken(this).getType());
			if (noitce.getStatus() == 0) {
				if (noitce.getServerTime() != 0) {
					AppApplication.serverTime = noitce.getServerTime();
				}
				outer.refresh();
			}
			MessageHelper.showShortToast(outer.context, noitce.getData());
		} catch (Exception e) {

		}
	}
}
