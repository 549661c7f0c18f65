/*
 * One broadcast receiver serving the answer screen, branching on the intent action string. A
 * submitted answer url is added to the activity's answered collection and refreshes the card list;
 * a chosen history url is forwarded to the answer card dialog for submission; a plain selection
 * only refreshes the card list. Any other action is ignored.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mellevia.study.activity.ExercisesAnswerActivity;

public class ExerciseActionReceiver extends BroadcastReceiver {
    final ExercisesAnswerActivity activity;

    public ExerciseActionReceiver(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.pingshifen.student.submit_answer_complete")) {
            // An empty or missing url skips the collection update but still falls through to the
            // list refresh below.
            String url = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                ExercisesAnswerActivity.getAnsweredSet(activity).add(url);
                // The answer card dialog may not exist yet, so refresh runs only when it does.
                if (ExercisesAnswerActivity.getAnswerCardDialog(activity) != null)
                    ExercisesAnswerActivity.getAnswerCardDialog(activity).refreshHistory();
            }
            // Refresh runs for every submit_answer_complete broadcast, with or without a url.
            ExercisesAnswerActivity.getAnswerCardAdapter(activity).notifyDataSetChanged();
        } else if (action.equals("com.pingshifen.student.select_history_answer_complete")) {
            String url = intent.getStringExtra("url");
            // History selection needs both a url and a live answer card dialog; otherwise the broadcast is
            // ignored.
            if (!TextUtils.isEmpty(url)) {
                if (ExercisesAnswerActivity.getAnswerCardDialog(activity) != null)
                    ExercisesAnswerActivity.getAnswerCardDialog(activity).submitAnswer(url);
            }
        } else if (action.equals("com.pingshifen.student.select_answer_complete")) {
            // No extras are read here; the adapter just redraws from its current data.
            ExercisesAnswerActivity.getAnswerCardAdapter(activity).notifyDataSetChanged();
        }
    }
}
