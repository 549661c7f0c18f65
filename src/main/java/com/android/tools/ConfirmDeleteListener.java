/*
 * Confirming dialog handler: it dismisses the dialog, then asks the activity's answer card dialog,
 * when one exists, to recycle its answers.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.ExercisesAnswerActivity;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final ExercisesAnswerActivity activity;

    public ConfirmDeleteListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dialog closes first. Upload errors are caught and printed, so the click never propagates
        // one.
        dialog.dismiss();
        try {
            // The getter is called twice, once for the null check and once for the call.
            if (ExercisesAnswerActivity.getAnswerCardDialog(activity) != null)
                ExercisesAnswerActivity.getAnswerCardDialog(activity).recycleAnswers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
