/*
 * Confirm button of a dialog on the task screen: it closes the dialog and then starts the
 * authentication flow on the task activity.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.TaskActivity;

public class TaskDialogConfirmListener implements DialogInterface.OnClickListener {
    
    final TaskActivity activity;

    public TaskDialogConfirmListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TaskActivity.callStartAuthentication(activity);
    }
}
