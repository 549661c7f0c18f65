package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.AppApplication;

/**
 * Confirm button for a new sign-in. It shows the loading dialog that onLocationReceived dismisses,
 * then starts the app-wide location client.
 */
class ConfirmSignInListener implements DialogInterface.OnClickListener {
	final SignInView signInView;

	ConfirmSignInListener(SignInView signInView) {
		this.signInView = signInView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// No form picked: onLocationReceived then starts a new form at this location.
		signInView.signInForm = null;
		ProgressDialogHelper.showLoading(signInView.context);
		AppApplication app = (AppApplication) AppApplication.getInstance();
		app.locationClient.start();
	}
}
