/*
 * Opens a tapped question from a paper's question list in ExercisesAnswerActivity in teacher
 * review mode. The subjective and submission-stopped flags come from the paper held by the owning
 * activity, and the tapped position is passed as the starting index.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.activity.TGroupPaperFormsObjActivity;
import com.mellevia.study.data.model.QuestionModel;

public class PaperItemClickListener implements AdapterView.OnItemClickListener{
    final TGroupPaperFormsObjActivity activity;

    public PaperItemClickListener(TGroupPaperFormsObjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        QuestionModel model = (QuestionModel) parent.getAdapter().getItem(position);
        Intent intent = new Intent(TGroupPaperFormsObjActivity.getContext(activity), ExercisesAnswerActivity.class);
        intent.putExtra("anwser", false);
        // The paper's type decides subjectivity, not the question's: a paper type of 20 gives
        // true.
        intent.putExtra("subjective", TGroupPaperFormsObjActivity.getPaper(activity).getType() == 20);
        // Submission counts as stopped once the deadline is at or before the server-synced clock,
        // not device time.
        intent.putExtra("submitStop", TGroupPaperFormsObjActivity.getPaper(activity).getDeadline() <= AppApplication.serverTime);
        intent.putExtra("pid", TGroupPaperFormsObjActivity.getPaper(activity).getId());
        // The raw adapter position is sent, so tapping the third row sends index 2.
        intent.putExtra("index", position);
        intent.putExtra("isTeacherReview", true);
        TGroupPaperFormsObjActivity.getContext(activity).startActivity(intent);
    }
}
