/*
 * Receives time selections for an exercise paper and stores each change as the paper's evaluation
 * deadline. Confirmation does nothing.
 */
package com.android.tools;

import com.mellevia.study.activity.ExercisesActivity;

public class ExercisesTimerCallback implements TimeSelectionListener {

    final ExercisesActivity activity;

    public ExercisesTimerCallback(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override public void onTimeChanged(long selections) {
        // Integer division by 1000 drops the remainder, so 90500 becomes 90.
        ExercisesActivity.getPaperModel(this.activity).setEvaDeadline((int) (selections / 1000));
    }

    @Override public void onTimeConfirmed(long selections) {

    }

}
