package com.android.tools;

import android.content.DialogInterface;
import android.content.Intent;

import com.mellevia.study.activity.GroupRankActivity;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

class GroupActionClickListener implements DialogInterface.OnClickListener {
  final GroupItemLongClickListener parent;
  final GroupModel group;

  GroupActionClickListener(GroupItemLongClickListener parent, GroupModel group) {
    this.parent = parent;
    this.group = group;
  }

  /**
   * This method will be invoked when a button in the dialog is clicked.
   *
   * @param dialog The dialog that received the click.
   * @param which  The button that was clicked (e.g.
   *               {@link android.content.DialogInterface#BUTTON1}) or the position of the item clicked.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // which is the position in the action array: 0 opens the rank screen with the same
    // "group_info" extra, 1 asks before leaving the group, and 2 only closes the list.
    switch (which) {
      case 0:
        Intent intent = new Intent(MainActivity.getContext(parent.activity), GroupRankActivity.class);
        intent.putExtra("group_info", group);
        parent.activity.startActivity(intent);
        break;
      case 1:
        // Nothing is left here. Leaving happens only in GroupQuitConfirmListener.
        MessageHelper.showTwoButtonDialog(MainActivity.getContext(parent.activity), R.string.app_name_exp,
          "退出后之前成绩将作废，确认退出此群组？",
          R.string.ok, R.string.cancel, new GroupQuitConfirmListener(this), new GroupQuitCancelListener(this));
        break;
      case 2:
        break;
    }
    // Closes the action list for every choice, including positions outside 0 to 2.
    dialog.dismiss();
  }
}
