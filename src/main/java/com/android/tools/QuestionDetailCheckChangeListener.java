/*
 * Keeps the static selectedIds collection of the question-selection activity in step with a
 * checkbox on the question detail screen. After each change it broadcasts an add or remove action,
 * and PublishPaperVosReceiver listens for those to update its count label. Unchecking removes the
 * current question's id, and checking adds it unless it is already present, so this path never
 * adds a duplicate.
 */
package com.android.tools;

import android.content.Intent;
import android.widget.CompoundButton;

import com.mellevia.study.activity.PublishPaperVosActivity;
import com.mellevia.study.activity.QuestionDetailActivity;

public class QuestionDetailCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final QuestionDetailActivity activity;

    public QuestionDetailCheckChangeListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!isChecked) {
            PublishPaperVosActivity.selectedIds.remove(QuestionDetailActivity.getQuestion(this.activity).getId());
            QuestionDetailActivity.getContext(this.activity).sendBroadcast(new Intent("com.pingshifen.student.remove_question"));
        } else {
            if (!PublishPaperVosActivity.selectedIds.contains(QuestionDetailActivity.getQuestion(this.activity).getId())) {
                PublishPaperVosActivity.selectedIds.add(QuestionDetailActivity.getQuestion(this.activity).getId());
            }

            // The add broadcast is sent even when the id was already in the collection.
            QuestionDetailActivity.getContext(this.activity).sendBroadcast(new Intent("com.pingshifen.student.add_question"));
        }

    }
}
