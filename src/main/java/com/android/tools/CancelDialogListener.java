/*
 * Dialog button handler that only cancels the dialog it belongs to; onClick never reads the stored
 * activity.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.ExercisesAnswerActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    final ExercisesAnswerActivity activity;

    public CancelDialogListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
