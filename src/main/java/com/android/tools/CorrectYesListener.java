/*
 * Dialog button handler that dismisses the dialog and reports the question on the pager's current
 * page as corrected, taking its id from the activity's adapter.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.ExercisesVosActivity;

public class CorrectYesListener implements DialogInterface.OnClickListener {
    final ExercisesVosActivity activity;

    public CorrectYesListener(ExercisesVosActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Any exception from the lookup chain or the report call is only printed; the dialog is
        // already dismissed.
        try {
            ExercisesVosActivity.callCorrectQuestion(this.activity,
                    ExercisesVosActivity.getAdapter(this.activity)
                            .getExercise(ExercisesVosActivity.getViewPager(this.activity).getCurrentItem())
                            .getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
