/*
 * Confirm button handler for reporting a question. It closes the dialog, then asks the activity to
 * report the exercise on the view pager's current page, using that exercise's id.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.ExercisesActivity;

public class ExercisesDialogConfirmListener implements DialogInterface.OnClickListener {

    final ExercisesActivity activity;

    public ExercisesDialogConfirmListener(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the lookup, so it closes even if the report step fails.
        dialog.dismiss();
        try {
            ExercisesActivity.reportQuestion(this.activity,
                    ExercisesActivity
                            .getAdapter(this.activity)
                            .getExercise(
                                    ExercisesActivity
                                            .getViewPager(this.activity)
                                            .getCurrentItem())
                            .getId());
        } catch (Exception e) {
            // Any exception while resolving or reporting the current exercise is printed and not
            // rethrown.
            e.printStackTrace();
        }
    }

}
