/*
 * Handles taps on the question grid of the group answers view. It opens the exercise answer screen
 * in teacher-review mode at the tapped grid position for the view's paper.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.data.model.QuestionModel;

class TeacherAnswerItemClick implements AdapterView.OnItemClickListener {
    final GroupPaperAnswersView answersView;

    TeacherAnswerItemClick(GroupPaperAnswersView answersView) {
        this.answersView = answersView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View convertView, int position, long id) {
        QuestionModel q = (QuestionModel) adapterView.getAdapter().getItem(position);
        Intent intent = new Intent(this.answersView.context, ExercisesAnswerActivity.class);
        intent.putExtra("anwser", false);
        // subjective is true for paper type 20. submitStop is true once the paper deadline is at
        // or before AppApplication.serverTime.
        intent.putExtra("subjective", this.answersView.paperModel.getType().intValue() == 20);
        intent.putExtra("submitStop", this.answersView.paperModel.getDeadline().intValue() <= AppApplication.serverTime);
        intent.putExtra("pid", this.answersView.paperModel.getId());
        // The tapped cell's grid position is sent as "index" with isTeacherReview true. The
        // answer-row path instead sends an answer id and false.
        intent.putExtra("index", position);
        intent.putExtra("isTeacherReview", true);
        this.answersView.context.startActivity(intent);
    }
}
