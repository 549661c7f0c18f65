/*
 * Cancel button of the leave-group confirmation dialog built by GroupActionListener; it only
 * dismisses that dialog and sends no request.
 */
package com.android.tools;

import android.content.DialogInterface;

class ExitGroupCancelListener implements DialogInterface.OnClickListener {
	final GroupActionListener groupActionListener;
	ExitGroupCancelListener(GroupActionListener groupActionListener) {
		this.groupActionListener = groupActionListener;
	}
	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
