/*
 * Positive button of the GPS-off dialog in SignInView: it dismisses the dialog and opens the
 * system location settings screen, where the user can turn GPS on.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsDialogListener implements DialogInterface.OnClickListener {
	final SignInView signInView;

	LocationSettingsDialogListener(SignInView signInView) {
		this.signInView = signInView;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		signInView.context.startActivity(intent);
	}
}
