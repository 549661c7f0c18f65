/*
 * Cancel button of the start-new-sign-in confirmation; it dismisses the dialog and leaves
 * signInForm and location untouched.
 */
package com.android.tools;

import android.content.DialogInterface;

class SignInCancelListener implements DialogInterface.OnClickListener {
	final SignInView signInView;

	SignInCancelListener(SignInView signInView) {
		this.signInView = signInView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
