/*
 * Confirm button of a GroupMoreActivity dialog: it closes the dialog, shows the loading indicator
 * and asks the activity to unjoin the current group by its id.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.GroupMoreActivity;

public class GroupMoreConfirmListener implements DialogInterface.OnClickListener {
    final GroupMoreActivity activity;

    public GroupMoreConfirmListener(GroupMoreActivity groupMoreActivity) {
        activity = groupMoreActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Loading is shown before the request starts, so progress stays visible until a response
        // handler dismisses it.
        ProgressDialogHelper.showLoading(GroupMoreActivity.getContext(activity));
        GroupMoreActivity.callUnjoinGroup(activity, GroupMoreActivity.getGroup(activity).getId());
    }
}
