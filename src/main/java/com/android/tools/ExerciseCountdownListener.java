/*
 * Time picker callback for ExercisesActivity that writes each changed time into the paper model as
 * a deadline; onTimeConfirmed does nothing.
 */
package com.android.tools;

import com.mellevia.study.activity.ExercisesActivity;

public class ExerciseCountdownListener implements TimeSelectionListener {
    final ExercisesActivity activity;

    public ExerciseCountdownListener(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(long millis) {
        // Integer division drops the milliseconds, e.g. 90500 ms becomes a deadline of 90.
        ExercisesActivity.getPaperModel(activity).setDeadline((int) (millis / 1000));
    }

    @Override
    public void onTimeConfirmed(long millis) {

    }
}
