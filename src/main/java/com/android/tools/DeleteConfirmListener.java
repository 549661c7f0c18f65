package com.android.tools;

import android.content.DialogInterface;
import android.content.Intent;

import com.mellevia.study.activity.ExercisesVosActivity;
import com.mellevia.study.activity.PublishPaperVosActivity;

/**
 * Takes the question on the current page out of the paper being created. The last page (the
 * create form) holds no question and is left alone.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ExercisesVosActivity activity;

    public DeleteConfirmListener(ExercisesVosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        int position = ExercisesVosActivity.getViewPager(activity).getCurrentItem();
        ExercisePagerAdapter adapter = ExercisesVosActivity.getAdapter(activity);
        if (position < adapter.getCount() - 1) {
            PublishPaperVosActivity.selectedIds.remove(adapter.getExercise(position).getId());
            ExercisesVosActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.student.remove_question"));
            // With no question left there is no paper to create, so the screen closes.
            if (!adapter.removeExercise(position)) {
                activity.finish();
            }
        }
    }
}
