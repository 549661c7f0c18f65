/*
 * Opens the exercise answer screen for a tapped answer in the group answers list. It passes
 * "anwser" false, the answer id, and flags taken from the owning view's paper.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.data.model.AnswerFormModel;

class GroupAnswerItemClick implements AdapterView.OnItemClickListener {
    final GroupPaperAnswersView answersView;

    GroupAnswerItemClick(GroupPaperAnswersView answersView) {
        this.answersView = answersView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View convertView, int position, long id) {
        AnswerFormModel answer = (AnswerFormModel) adapterView.getAdapter().getItem(position);
        Intent intent = new Intent(this.answersView.context, ExercisesAnswerActivity.class);
        intent.putExtra("anwser", false);
        intent.putExtra("aid", answer.getId());
        // subjective is true only when the paper type is 20. submitStop is true once the deadline
        // is at or before AppApplication.serverTime; for example, a deadline of 500 with a server
        // time of 500 gives true.
        intent.putExtra("subjective", this.answersView.paperModel.getType().intValue() == 20);
        intent.putExtra("submitStop", this.answersView.paperModel.getDeadline().intValue() <= AppApplication.serverTime);
        intent.putExtra("pid", this.answersView.paperModel.getId());
        // isTeacherReview is false here, while the question-grid path sends true and an index
        // instead of an answer id.
        intent.putExtra("isTeacherReview", false);
        this.answersView.context.startActivity(intent);
    }
}
