/*
 * Confirm button of the leave-group dialog: it dismisses the dialog, shows the loading indicator,
 * then has GroupListView post the leave request for the chosen group.
 */
package com.android.tools;

import android.content.DialogInterface;

class ExitGroupConfirmListener implements DialogInterface.OnClickListener {
	final GroupActionListener groupActionListener;
	ExitGroupConfirmListener(GroupActionListener groupActionListener) {
		this.groupActionListener = groupActionListener;
	}
	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
		// GroupActionResponseListener closes this loading indicator when the reply arrives.
		ProgressDialogHelper.showLoading(groupActionListener.groupListItemLongClickListener.groupListView.context);
		//send request for exit group
		groupActionListener.groupListItemLongClickListener.groupListView.loadGroupDetail(groupActionListener.group.getId());
	}
}
