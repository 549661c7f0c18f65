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
        // Dialog closes first. Nothing is submitted when the answer fragment is absent.
        dialog.dismiss();
        if (ExercisesAnswerActivity.getAnswerFragment(activity) != null)
            ExercisesAnswerActivity.submitAnswers(activity, ExercisesAnswerActivity.getAnswerFragment(activity).getAnswerUrl());
    }
}
