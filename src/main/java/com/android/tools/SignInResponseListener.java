/*
 * Handles the reply to both a sign-in record POST and a new-form POST: it closes the loading
 * indicator, then on status 0 updates the server time, broadcasts sign_complete and shows a
 * success toast; otherwise it shows the server message plus a hint to turn on GPS and Wi-Fi.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;

class SignInResponseListener implements Response.Listener {
	final SignInView signInView;

	SignInResponseListener(SignInView signInView) {
		this.signInView = signInView;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String)response);
	}
	
	public void handleResponse(String response) {
		ProgressDialogHelper.dismissLoading();
		try {
			JsonParser parser = new JsonParser();
			ServerResponse<String> form = parser.fromJson(response, new SignInResultTypeToken(this).getType());
			if (form.getStatus() == 0) {
				if (form.getServerTime() != 0) {				
					AppApplication.serverTime = form.getServerTime();
				}
				signInView.context.sendBroadcast(new Intent("com.pingshifen.student.sign_complete"));
				MessageHelper.showShortToast(signInView.context, "签到成功！");
			} else {		
				MessageHelper.showShortToast(signInView.context, form.getData()+",打开GPS和Wi-Fi(无需连接)可以增加签到准确率.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
