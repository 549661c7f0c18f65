/*
 * Mirrors a row checkbox into the static PublishPaperVosActivity.selectedIds, using the question
 * id stored as the checkbox tag, and sends an add or remove broadcast on every change.
 */
package com.android.tools;

import android.content.Intent;
import android.widget.CompoundButton;

import com.mellevia.study.activity.PublishPaperVosActivity;

class QuestionCheckListener implements CompoundButton.OnCheckedChangeListener {

    final QuestionSelectAdapter adapter;

    QuestionCheckListener(QuestionSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            PublishPaperVosActivity.selectedIds.remove(buttonView.getTag());
            adapter.context.sendBroadcast(new Intent("com.pingshifen.student.remove_question"));
        } else {
            // The contains check keeps a single copy of an id when the same question is checked
            // again.
            if (!PublishPaperVosActivity.selectedIds.contains(buttonView.getTag())) {
                PublishPaperVosActivity.selectedIds.add((Long) buttonView.getTag());
            }
            adapter.context.sendBroadcast(new Intent("com.pingshifen.student.add_question"));
        }
    }
}
