/*
 * Handles the login reply after the third registration step. It parses a ServerResponse of String,
 * and on success stores the returned token and opens the student main screen.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainStudentActivity;
import com.mellevia.study.activity.Register3Activity;

public class Register3LoginListener implements Response.Listener<String> {
	final Register3Activity activity;

	public Register3LoginListener(Register3Activity activity) {
		this.activity = activity;
	}

	public void handleLoginResponse(String response) {
		Intent intent;
		ServerResponse<String> result;
		// The loading dialog is dismissed before parsing, so it closes on failure replies as well.
		ProgressDialogHelper.dismissLoading();
		result = (ServerResponse<String>) new JsonParser().fromJson(response, new Register3LoginType(this).getType());
		// A nonzero status counts as failure, and the data string is shown to the user as the
		// message.
		if (result.getStatus() != 0) {
			MessageHelper.showShortToast(Register3Activity.getContext(this.activity), (String) result.getData());
			return;
		} else {
			// A server time of 0 is treated as absent and leaves the stored value unchanged.
			if (result.getServerTime() != 0L) {
				AppApplication.serverTime = result.getServerTime();
			}
			// The token goes both to preferences, where it outlasts a restart, and to
			// AppApplication for immediate use.
			DeviceHelper.putStringPref(Register3Activity.getContext(this.activity), "com.pingshifen.student.UserToken", (String) result.getData());
			AppApplication.userToken = (String) result.getData();
			intent = new Intent(Register3Activity.getContext(this.activity), MainStudentActivity.class);
			// The boolean "invite" extra is set to true for MainStudentActivity, and this activity
			// then finishes.
			intent.putExtra("invite", true);
			this.activity.startActivity(intent);
			this.activity.finish();
		}
	}

	@Override
	public void onResponse(String string) {
		this.handleLoginResponse(string);
	}

}
