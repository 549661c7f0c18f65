/*
 * Confirming dialog handler that closes the dialog and passes the answer card dialog's photo Uri
 * to the activity's cropImage step.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.ExercisesAnswerActivity;

public class ConfirmSubmitListener implements DialogInterface.OnClickListener {
    final ExercisesAnswerActivity activity;

    public ConfirmSubmitListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dialog closes first. Nothing is cropped when the answer card dialog is absent.
        dialog.dismiss();
        // The Uri is read at click time, not when this listener was built.
        if (ExercisesAnswerActivity.getAnswerCardDialog(activity) != null)
            ExercisesAnswerActivity.cropImage(activity, ExercisesAnswerActivity.getAnswerCardDialog(activity).getPhotoUri());
    }
}
