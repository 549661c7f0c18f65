/*
 * Lists questions, each with an index and either an accuracy percentage or an average evaluation
 * score, chosen by the type given at construction. setQuestions swaps the list and refreshes the
 * view. getView recycles rows through a QuestionScoreViewHolder tag and uses the same row layout
 * as the answer record list.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.QuestionModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionScoreAdapter extends BaseAdapter {

    private Context context;
    /**
     * Fixed at construction: the value 10 selects percentage rows, and any other value selects
     * average score rows.
     */
    private int type;
    private List<QuestionModel> questions;

    public QuestionScoreAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        // Starting with an empty list lets getCount return 0 before any questions arrive.
        setQuestions(null);
    }

    /**
     * A null argument becomes an empty list; a non-null list is kept by reference.
     */
    public void setQuestions(List<QuestionModel> questions) {
        if (questions == null) {
            this.questions = new ArrayList<QuestionModel>();
        } else {
            this.questions = questions;
        }
        notifyDataSetChanged();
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
        QuestionScoreViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_question_detail, null);
            holder = new QuestionScoreViewHolder();
            holder.accuracyView = convertView.findViewById(R.id.accuracy);
            holder.indexView = convertView.findViewById(R.id.index);
            convertView.setTag(holder);
        } else {
            holder = (QuestionScoreViewHolder) convertView.getTag();
        }
        holder.position = position;
        QuestionModel model = questions.get(position);
        if (type == 10) {
            // No decimals are kept, so an accuracy of 66.6 shows as "67%".
            holder.accuracyView.setText(String.format("%1$.0f", model.getAccuracy()) + "%");
        } else {
            // An average score of 7.46 shows as "7.5分".
            holder.accuracyView.setText(String.format("%1$.1f", model.getEvaAverageScore()) + "分");
        }
        // The index comes from the question's own pos rather than the row position, so rows show
        // whatever numbering the data carries.
        holder.indexView.setText("" + (model.getPos()));
        return convertView;
    }

}
