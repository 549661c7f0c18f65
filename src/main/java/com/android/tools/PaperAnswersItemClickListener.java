/*
 * Opens the exercise answer screen in evaluation mode ("eva" true) for a tapped answer in the
 * paper answers list. Paper id and type are taken from the tapped answer itself.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.data.model.AnswerFormModel;

class PaperAnswersItemClickListener implements AdapterView.OnItemClickListener {
    final PaperAnswersView answersView;

    PaperAnswersItemClickListener(PaperAnswersView answersView) {
        this.answersView = answersView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View convertView, int position, long id) {
        AnswerFormModel answer = (AnswerFormModel) adapterView.getAdapter().getItem(position);
        Intent intent = new Intent(this.answersView.context, ExercisesAnswerActivity.class);
        // "anwser" is true only when the tapped row has no answer form, and "aid" is added only
        // when an answer exists.
        intent.putExtra("anwser", answer == null);
        if (answer != null) {
            intent.putExtra("aid", answer.getId());
        }
        // submitStop still comes from the view's paper: true once its deadline is at or before the
        // server time.
        intent.putExtra("submitStop", this.answersView.paperModel.getDeadline().intValue() <= AppApplication.serverTime);
        // subjective is read from the answer's own type (20 gives true), and pid from the answer's
        // paper id rather than from the view's paper.
        boolean subjective = answer.getType().intValue() == 20;
        intent.putExtra("subjective", subjective);
        intent.putExtra("eva", true);
        intent.putExtra("pid", answer.getPaperId());
        this.answersView.context.startActivity(intent);
    }
}
