/*
 * Keeps the selected-question label current when questions are added or removed elsewhere.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.PublishPaperVosActivity;
import com.mellevia.study.activity.SelectQuestionActivity;

public class QuestionChangeReceiver extends BroadcastReceiver {
    final SelectQuestionActivity activity;

    public QuestionChangeReceiver(SelectQuestionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals("com.pingshifen.student.remove_question")) {
            // Both actions set the same text, because the count is read from the shared
            // PublishPaperVosActivity.selectedIds set, not from the intent; any other action is
            // ignored.
            SelectQuestionActivity.getSelectedView(activity).setText("已选题目 (" + PublishPaperVosActivity.selectedIds.size() + ")");
        } else if (action.equals("com.pingshifen.student.add_question")) {
            SelectQuestionActivity.getSelectedView(activity).setText("已选题目 (" + PublishPaperVosActivity.selectedIds.size() + ")");
        }
    }
}
