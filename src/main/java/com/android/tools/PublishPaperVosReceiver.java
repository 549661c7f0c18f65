/*
 * Broadcast receiver that refreshes the activity's selected-question count label when a question
 * is added or removed. Both handled actions write the same text, built from the size of the
 * activity's static selectedIds collection, so the label shows that shared collection's current
 * size. Any other action is ignored.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.PublishPaperVosActivity;

public class PublishPaperVosReceiver extends BroadcastReceiver {
    final PublishPaperVosActivity activity;

    public PublishPaperVosReceiver(PublishPaperVosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.pingshifen.student.remove_question")) {
            PublishPaperVosActivity.getSelectedCountView(this.activity).setText("已选题目 (" + PublishPaperVosActivity.selectedIds.size() + ")");
        } else if (action.equals("com.pingshifen.student.add_question")) {
            PublishPaperVosActivity.getSelectedCountView(this.activity).setText("已选题目 (" + PublishPaperVosActivity.selectedIds.size() + ")");
        }

    }
}
