/*
 * Confirm-button handler for quitting a group: it closes the dialog, shows a loading indicator,
 * then calls MainActivity.loadGroupFor with the group's id.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.MainActivity;

class GroupQuitConfirmListener implements DialogInterface.OnClickListener {
  final GroupActionClickListener parent;

  GroupQuitConfirmListener(GroupActionClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // The activity is reached through two parents: this listener's GroupActionClickListener, then
    // its GroupItemLongClickListener.
    ProgressDialogHelper.showLoading(MainActivity.getContext(parent.parent.activity));
    MainActivity.loadGroupFor(parent.parent.activity, parent.group.getId());
  }
}
