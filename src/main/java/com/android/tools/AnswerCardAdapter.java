/*
 * Builds the cells of an answer card grid in a BaseAdapter, one cell per exercise. getView chooses
 * each cell's label, text size, colour and background from two things: whether the question type
 * is 30, and the mode given to the constructor. In redo mode a cell shows whether it has been
 * answered. History and fallibility modes mark cells by score, or, for other question types, by
 * the answer text and correct fields. Views are recycled through an AnswerCardHolder kept in the
 * view tag.
 */
package com.android.tools;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.ExercisesDetailModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardAdapter extends BaseAdapter {

    /**
     * Mode constants for the constructor; getView has one branch for each, for both kinds of
     * question.
     */
    public static final int MODE_REDO = 0;
    public static final int MODE_HISTORY = 1;
    public static final int MODE_FALLIBILITY = 2;
    private Context context;
    private List<ExercisesDetailModel> answers;
    private int mode = MODE_REDO;
    /**
     * The text size in pixels of the name view as inflated from the layout, read each time a new
     * view is made. Cells whose type is not 30 reset to this size, so a recycled cell that was set
     * to 14sp goes back to the layout size.
     */
    private float defaultTextSize;

    public AnswerCardAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        setAnswers(null);
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to it appear after the next
     * notifyDataSetChanged. Null becomes an empty list, so getCount returns 0 instead of failing.
     */
    public void setAnswers(List<ExercisesDetailModel> answers) {
        if (answers == null) {
            this.answers = new ArrayList<ExercisesDetailModel>();
        } else {
            this.answers = answers;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public Object getItem(int i) {
        return answers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AnswerCardHolder holder;
        // The default background. In redo mode, cells whose type is not 30 keep it, because only
        // the history and fallibility branches reassign it there.
        int bg = R.mipmap.option_btn_single_normal;
        // A new view gets a holder stored in its tag, and a recycled view reuses that holder.
        // Anything a branch below leaves unset therefore carries over from the position the view
        // showed last.
        if (view == null) {
            view = View.inflate(context, R.layout.item_answer_card, null);
            holder = new AnswerCardHolder();
            holder.nameView = view.findViewById(R.id.name);
            defaultTextSize = holder.nameView.getTextSize();
            view.setTag(holder);
        } else {
            holder = (AnswerCardHolder) view.getTag();
        }
        holder.position = i;
        ExercisesDetailModel model = answers.get(i);
        // Type 30 questions get 14sp text, and their label and background come from the answer
        // record. All other types use the layout size and a position number.
        if (model.getQVo().getType() == 30) {
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (mode == MODE_REDO) {
                // Cells are numbered from 1, so position 0 shows 1.
                holder.nameView.setText(i + 1 + "");
                // A cell looks filled when the record has at least one answer image or any
                // score. A null record, no images and no score count as unanswered.
                bg = model.getQVo().getAnswerRecord() != null && (model.getQVo().getAnswerRecord().getImgUrls() != null && model
                        .getQVo().getAnswerRecord().getImgUrls().size() != 0 || model.getQVo().getAnswerRecord()
                        .getEvaScore() != null) ? R.mipmap.option_btn_single_checked : R.mipmap.option_btn_single_normal;
                // Uses the same test as the background above: white text on the filled cell, blue
                // (0, 0x99, 0xFF) on an unanswered one.
                holder.nameView.setTextColor(model.getQVo().getAnswerRecord() != null && (model.getQVo().getAnswerRecord()
                        .getImgUrls() != null && model.getQVo().getAnswerRecord().getImgUrls().size() != 0 ||
                        model.getQVo().getAnswerRecord().getEvaScore() != null) ? Color.rgb(0xff, 0xff, 0xff) : Color.rgb( 0, 0x99,
                                0xFF));
            } else if (mode == MODE_HISTORY) {
                // The label is the score truncated to an int followed by 分, so 4.7 shows 4分. With
                // no record or no score the label is 未评.
                holder.nameView.setText(model.getQVo().getAnswerRecord() != null && model.getQVo().getAnswerRecord().getEvaScore() != null ? model.getQVo().getAnswerRecord().getEvaScore().intValue() + "分" : "未评");
                // Only a score above 4 gets the disable_checked background. For example 4.7 gets
                // it, while 4.0 and a missing score get the wrong background.
                bg = model.getQVo().getAnswerRecord() != null && model.getQVo().getAnswerRecord().getEvaScore() != null ? (model.getQVo().getAnswerRecord().getEvaScore().floatValue()
                        > 4 ? R.mipmap.option_btn_single_disable_checked : R.mipmap.option_btn_wrong) : R.mipmap.option_btn_wrong;
                holder.nameView.setTextColor(Color.rgb(0xff, 0xff, 0xff));
            } else if (mode == MODE_FALLIBILITY) {
                holder.nameView.setText(model.getQVo().getAnswerRecord() != null && model.getQVo().getAnswerRecord().getEvaScore() != null ? model.getQVo().getAnswerRecord().getEvaScore().intValue() + "分" : "未评");
                // Written as one condition, but it gives the same result as the history rule
                // above: a score above 4 gets disable_checked, and anything else gets the wrong
                // background.
                bg = model.getQVo().getAnswerRecord() != null && model.getQVo().getAnswerRecord().getEvaScore() != null && model.getQVo()
                        .getAnswerRecord().getEvaScore().floatValue() > 4 ? R.mipmap.option_btn_single_disable_checked : R.mipmap.option_btn_wrong;
                holder.nameView.setTextColor(Color.rgb(0xff, 0xff, 0xff));
            }
            holder.nameView.setBackgroundResource(bg);
        } else {
            holder.nameView.setText(i + 1 + "");
            // Restores the layout's pixel size, undoing the 14sp that a recycled view may still
            // have from a type 30 cell.
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            // Blue by default. The history branch can turn it white, and the fallibility branch
            // always does.
            holder.nameView.setTextColor(Color.rgb(0, 0x99, 0xFF));
            if (mode == MODE_HISTORY) {
                // A record with non-empty content text counts as answered and gets the checked
                // background and white text. Otherwise the cell gets the normal background and
                // blue text.
                bg = model.getQVo().getAnswerRecord() != null && !TextUtils.isEmpty(model.getQVo().getAnswerRecord().getContent()) ? R
                        .mipmap.option_btn_single_checked : R.mipmap.option_btn_single_normal;
                holder.nameView.setTextColor(model.getQVo().getAnswerRecord() != null && !TextUtils.isEmpty(model.getQVo().getAnswerRecord()
                        .getContent()) ? Color.rgb(0xff, 0xff, 0xff)
                        : Color.rgb( 00, 0x99, 0xFF));
            } else if (mode == MODE_FALLIBILITY) {
                // The disable_checked background needs a non-empty answer text and correct 10.
                // Anything else gets the wrong background.
                bg = model.getQVo().getAnswerRecord() != null && !TextUtils.isEmpty(model.getQVo().getAnswerRecord().getContent()) &&
                model.getQVo().getAnswerRecord().getCorrect
                        () == 10 ? R.mipmap.option_btn_single_disable_checked : R.mipmap.option_btn_wrong;
                // White in every fallibility cell, whatever the background.
                holder.nameView.setTextColor(Color.rgb(0xff, 0xff, 0xff));
            }
            holder.nameView.setBackgroundResource(bg);
        }
        return view;
    }

}
