/*
 * Dialog button handler that cancels the dialog. Unlike dismiss, cancel also fires any cancel
 * listener set on the dialog.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.ExercisesActivity;

public class ExercisesDialogCancelListener implements DialogInterface.OnClickListener {

    final ExercisesActivity activity;

    public ExercisesDialogCancelListener(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
