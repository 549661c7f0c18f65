/*
 * Cancel button of the dialog asking the user to turn on GPS before starting a sign-in; it only
 * dismisses the dialog.
 */
package com.android.tools;

import android.content.DialogInterface;

class GpsCancelListener implements DialogInterface.OnClickListener {
	final SignInView signInView;

	GpsCancelListener(SignInView signInView) {
		this.signInView = signInView;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}

}
