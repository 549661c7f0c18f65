/*
 * Handles the pick in a group's long-press menu: the chosen index either opens the rank screen for
 * this group or asks the user to confirm leaving it, and the menu is dismissed afterwards for any
 * index.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.content.Intent;

import com.mellevia.study.activity.GroupRankActivity;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

class GroupActionListener implements DialogInterface.OnClickListener {
	final GroupListItemLongClickListener groupListItemLongClickListener;
	final GroupModel group;

	GroupActionListener(GroupListItemLongClickListener groupListItemLongClickListener, GroupModel group) {
		this.groupListItemLongClickListener = groupListItemLongClickListener;
		this.group = group;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// Indexes follow the rows of s_group_actions: 0 opens the ranking, 1 starts leaving, and
		// any other index only closes the menu.
		switch(paramInt) {
			case 0://查看排名
				Intent intent = new Intent(groupListItemLongClickListener.groupListView.context, GroupRankActivity.class);
				intent.putExtra("group_info", group);
				groupListItemLongClickListener.groupListView.context.startActivity(intent);
				break;
			case 1://退出群组
				// Leaving needs a second confirmation, which warns that earlier scores are voided.
				MessageHelper.showTwoButtonDialog(groupListItemLongClickListener.groupListView.context, R.string.app_name_exp, "退出后之前成绩将作废，确认退出此群组？",
					R.string.ok, R.string.cancel, new ExitGroupConfirmListener(this), new ExitGroupCancelListener(this));
				break;
			default:
				break;
		}

		paramDialogInterface.dismiss();
	}
}
