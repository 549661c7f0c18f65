/*
 * Counts question-list broadcasts. Once one has arrived for each selected model, it collects the
 * ids of the activity's change models and asks the activity to load the paper list with them. The
 * counter lives in the activity and is advanced and read through its static helpers.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.ExercisesActivity;
import com.mellevia.study.data.model.QuestionIdChangeModel;

import java.util.ArrayList;
import java.util.List;

public class ExercisesQuestionListReceiver extends BroadcastReceiver {

    final ExercisesActivity activity;

    public ExercisesQuestionListReceiver(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with any other action are ignored, and the counter is left unchanged.
        if (action.equals("com.pingshifen.student.get_question_list_by_id")) {
            // The counter is incremented before it is read.
            ExercisesActivity.nextCounter(this.activity);
            int receivedCount = ExercisesActivity.getCounter(this.activity);
            // Example: with 3 selected models, the first two broadcasts only raise the count, and
            // the third makes it 3 and triggers the load. The check is for equality, so a fourth
            // broadcast does not load again.
            if (receivedCount == ExercisesActivity.getSelectModels(this.activity).size()) {
                List ids = new ArrayList();
                for (QuestionIdChangeModel change : (List<QuestionIdChangeModel>) ExercisesActivity
                        .getChangeModels(this.activity)) {
                    ids.add(change.getId());
                }
                ExercisesActivity.loadPaperList(this.activity, ids);
            }
        }
    }

}
