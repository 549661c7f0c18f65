/*
 * Dialog button handler bound to GroupMoreActivity that only dismisses the dialog, whichever
 * button index was pressed.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.GroupMoreActivity;

public class GroupMoreDismissListener implements DialogInterface.OnClickListener {
    final GroupMoreActivity activity;

    public GroupMoreDismissListener(GroupMoreActivity groupMoreActivity) {
        activity = groupMoreActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
