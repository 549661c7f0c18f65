package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.ExercisesAnswerActivity;

public class ConfirmUnlockListener implements DialogInterface.OnClickListener {
    final ExercisesAnswerActivity activity;

    public ConfirmUnlockListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            // Reports the question at the current pager position. A null or
            // index error anywhere in this chain is caught and printed.
            ExercisesAnswerActivity.reportAnswer(activity, ExercisesAnswerActivity.getExercisesAdapter(activity).getExercise(ExercisesAnswerActivity.getViewPager(activity).getCurrentItem()).getQVo().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
