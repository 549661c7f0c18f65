/*
 * Shows exercises as checkable rows. setQuestions installs the list and appendQuestions extends
 * it. getView renders each exercise into the row's wrapper and syncs the checkbox with
 * PublishPaperVosActivity.selectedIds, which QuestionCheckListener updates. Tapping the checkbox
 * area toggles the box, and tapping elsewhere on the row opens QuestionDetailActivity for that
 * question. setQuestions must run before appendQuestions or any count call, since questions starts
 * unset.
 */
package com.android.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.mellevia.study.activity.PublishPaperVosActivity;
import com.mellevia.study.activity.QuestionDetailActivity;
import com.mellevia.study.data.model.ExercisesModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionSelectAdapter extends BaseAdapter implements View.OnClickListener {

    private List<ExercisesModel> questions;
    Context context;

    public QuestionSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference, so later appendQuestions calls add into that same
     * list; null becomes an empty list.
     */
    public void setQuestions(List<ExercisesModel> questions) {
        if (questions == null) {
            this.questions = new ArrayList<ExercisesModel>();
        } else {
            this.questions = questions;
        }
        this.notifyDataSetChanged();
    }

    public void appendQuestions(List<ExercisesModel> questions) {
        if (questions != null) {
            this.questions.addAll(questions);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionSelectHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_select_question, null);
            holder = new QuestionSelectHolder();
            holder.questionWrapper = convertView.findViewById(R.id.question_wrapper);
            holder.selectedBox = convertView.findViewById(R.id.selected);
            // Each inflated row gets one listener bound to this adapter. The holder is the tag of
            // both the checkbox area and the row, so onClick can find it from either view.
            holder.selectedBox.setOnCheckedChangeListener(new QuestionCheckListener(this));
            holder.selectedWrapper = convertView.findViewById(R.id.selected_wrapper);
            holder.selectedWrapper.setOnClickListener(this);
            holder.selectedWrapper.setTag(holder);
            convertView.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (QuestionSelectHolder) convertView.getTag();
            // Every bind adds a fresh OptionView, so a reused row must drop the previous one
            // first; otherwise question views would pile up.
            holder.questionWrapper.removeAllViews();
        }

        // Rebinding the position keeps onClick pointing at the item now shown, not at the item the
        // row first held.
        holder.position = position;

        ExerciseTextLayout etl = new ExerciseTextLayout(context, 2F);
        ExercisesModel exercisesModel = questions.get(position);
        // A missing id falls back to 0 for the text layout.
        int questionId = 0;
        if (exercisesModel.getId() != null) {
            questionId = exercisesModel.getId().intValue();
        }
        // The displayed number is one-based: position 0 shows as question 1.
        etl.setExerciseWithIndex(exercisesModel, DeviceHelper.getScreenWidth(context), position + 1, questionId);
        OptionView optionView = new OptionView(context, etl, 4, 0l);
        holder.questionWrapper.addView(optionView);
        holder.questionWrapper.setTag(etl);
        // The tag must be set before setChecked. A state change fires QuestionCheckListener, which
        // reads this tag, so otherwise a reused row would add or remove the previous question's
        // id.
        holder.selectedBox.setTag(exercisesModel.getId());
        holder.selectedBox.setChecked(PublishPaperVosActivity.selectedIds.contains(exercisesModel.getId()));

        return convertView;
    }

    @Override
    public void onClick(View v) {
        QuestionSelectHolder holder;

        switch (v.getId()) {
            case R.id.selected_wrapper:
                holder = (QuestionSelectHolder) v.getTag();
                // Flipping the box goes through QuestionCheckListener, which updates the selection
                // and sends the broadcast.
                holder.selectedBox.setChecked(!holder.selectedBox.isChecked());
                break;
            default:
                // Any other clicked view is the row itself, whose tag is also the holder.
                holder = (QuestionSelectHolder) v.getTag();
                Intent intent = new Intent(context, QuestionDetailActivity.class);
                intent.putExtra("question_info", questions.get(holder.position));
                context.startActivity(intent);
                break;
        }
    }
}
