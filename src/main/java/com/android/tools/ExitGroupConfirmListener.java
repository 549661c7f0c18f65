package com.android.tools;

import android.content.DialogInterface;

/**
 * Confirmed leave. It shows loading, then sends the unjoin request for the captured group.
 */
class ExitGroupConfirmListener implements DialogInterface.OnClickListener {
	final GroupActionListener outer;
	ExitGroupConfirmListener(GroupActionListener o) {
		outer = o;
	}
	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
		ProgressDialogHelper.showLoading(outer.outer.outer.context);
		//send request for exit group
		outer.outer.outer.loadGroupDetail(outer.group.getId());
	}
}
