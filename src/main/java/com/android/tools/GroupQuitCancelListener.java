/*
 * Dialog button handler for the cancel choice when quitting a group; it only dismisses the dialog
 * and changes nothing else.
 */
package com.android.tools;

import android.content.DialogInterface;

class GroupQuitCancelListener implements DialogInterface.OnClickListener {
  final GroupActionClickListener parent;

  GroupQuitCancelListener(GroupActionClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
