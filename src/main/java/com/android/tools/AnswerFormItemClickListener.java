/*
 * Opens the answer screen for a tapped answer form in the paper forms list. It reads the tapped
 * AnswerFormModel from the adapter, then starts ExercisesAnswerActivity with the form's id, the
 * paper id taken from the owning activity, and flags that turn off answering and the stopped
 * state.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.activity.TGroupPaperFormsObjActivity;
import com.mellevia.study.data.model.AnswerFormModel;

public class AnswerFormItemClickListener implements AdapterView.OnItemClickListener{
    final TGroupPaperFormsObjActivity activity;

    public AnswerFormItemClickListener(TGroupPaperFormsObjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnswerFormModel model = (AnswerFormModel) parent.getAdapter().getItem(position);
        Intent intent = new Intent(TGroupPaperFormsObjActivity.getContext(activity), ExercisesAnswerActivity.class);
        intent.putExtra("anwser", false);
        intent.putExtra("aid", model.getId());
        // A form type of 20 is sent as subjective; any other type value sends false.
        intent.putExtra("subjective", model.getType() == 20);
        intent.putExtra("submitStop", false);
        intent.putExtra("pid", TGroupPaperFormsObjActivity.getPaper(activity).getId());
        TGroupPaperFormsObjActivity.getContext(activity).startActivity(intent);
    }
}
