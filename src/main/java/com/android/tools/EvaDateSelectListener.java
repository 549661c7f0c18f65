package com.android.tools;

import com.mellevia.study.activity.ExercisesVosActivity;

/**
 * Stores the picked peer-review deadline on the paper being created.
 */
public class EvaDateSelectListener implements TimeSelectionListener {
    final ExercisesVosActivity activity;

    public EvaDateSelectListener(ExercisesVosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(long millis) {
        // Whole seconds, truncated: 90500 ms gives 90.
        ExercisesVosActivity.getCreatePaperModel(activity).setEvaDeadline((int) (millis / 1000));
    }

    @Override
    public void onTimeConfirmed(long millis) {
    }
}
