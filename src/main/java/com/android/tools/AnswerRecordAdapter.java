/*
 * Binds a list of answer records to list rows, one row per record, numbered from 1. setRecords
 * swaps the backing list and refreshes the view. getView recycles row views through an
 * AnswerRecordViewHolder stored as the view tag. The type given to the constructor decides whether
 * a row shows a correct/incorrect icon or the record's final score.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.AnswerRecordInfoModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class AnswerRecordAdapter extends BaseAdapter {

    private Context context;
    /**
     * Display mode fixed at construction: the value 10 selects icon rows, and any other value
     * selects score rows.
     */
    private int type;
    private List<AnswerRecordInfoModel> records;

    public AnswerRecordAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        // Starting with an empty list lets getCount return 0 before any records arrive.
        setRecords(null);
    }

    /**
     * A null argument is replaced by an empty list. A non-null list is kept by reference, so later
     * changes the caller makes to it appear after the next refresh.
     */
    public void setRecords(List<AnswerRecordInfoModel> records) {
        if (records == null) {
            this.records = new ArrayList<AnswerRecordInfoModel>();
        } else {
            this.records = records;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnswerRecordViewHolder holder = null;
        // Only a fresh view is inflated and searched for its children; a recycled view reuses the
        // holder kept in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_question_detail, null);
            holder = new AnswerRecordViewHolder();
            holder.accuracyView = convertView.findViewById(R.id.accuracy);
            holder.indexView = convertView.findViewById(R.id.index);
            convertView.setTag(holder);
        } else {
            holder = (AnswerRecordViewHolder) convertView.getTag();
        }
        holder.position = position;
        AnswerRecordInfoModel record = records.get(position);
        if (type == 10) {
            // In icon mode the text is emptied, and the background shows the true icon when
            // getCorrect() is 10 and the false icon for any other value.
            holder.accuracyView.setText("");
            holder.accuracyView.setBackgroundResource(record.getCorrect() == 10 ? R.mipmap.option_btn_true_normal : R.mipmap.option_btn_false_normal);
        } else {
            // A final score of 7.46 shows as "7.5分", rounded to one decimal.
            holder.accuracyView.setText(String.format("%1$.1f", record.getFinalScore()) + "分");
        }
        // The index is 1-based, so position 0 shows "1".
        holder.indexView.setText("" + (position + 1));
        return convertView;
    }

}
