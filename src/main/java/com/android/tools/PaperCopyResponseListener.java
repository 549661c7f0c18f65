/*
 * Handles the server reply to a paper copy request. The raw JSON string is parsed into a status,
 * server time and data envelope. On status 0 a toast names the group that received the copy, and
 * both the copy screen and the group selection screen are closed. Any other status shows the data
 * string as the message.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.GroupSelectActivity;
import com.mellevia.study.activity.PaperCreateCopyActivity;

public class PaperCopyResponseListener implements Response.Listener {

	public PaperCopyResponseListener(PaperCreateCopyActivity papercreatecopyactivity) {
		activity = papercreatecopyactivity;
	}

	public void handleCopyResult(String s) {
		// The loading dialog is dismissed first, before the reply is parsed.
		ProgressDialogHelper.dismissLoading();
		ServerResponse<String> result = (ServerResponse<String>) new JsonParser().fromJson(s, (new PaperCopyResultToken(this)).getType());
		if(result.getStatus() == 0) {
			// A zero server time leaves the shared AppApplication.serverTime unchanged.
			if(result.getServerTime() != 0)
				AppApplication.serverTime = result.getServerTime();
			MessageHelper.showShortToast(PaperCreateCopyActivity.getContext(activity), (new StringBuilder("作业已复制到【")).append(PaperCreateCopyActivity.getGroup(activity).getName()).append("】班级").toString());
			activity.finish();
			// The group selection screen still on the activity stack is finished as well, so the
			// user goes back past it.
			ActivityStack.finishActivity(GroupSelectActivity.class.getName());
		} else {
			MessageHelper.showShortToast(PaperCreateCopyActivity.getContext(activity), (String) result.getData());
		}
	}

	@Override
	public void onResponse(Object obj) {
		handleCopyResult((String) obj);
	}

	final PaperCreateCopyActivity activity;

}
