/*
 * Supplies rows for answer forms whose score comes from counting right answers. setAnswerForms
 * stores the list and triggers a redraw. getView inflates a row once, keeps its child views in an
 * AnswerFormObjHolder on the tag, and fills in the owner name, a percentage score and the submit
 * time. The percentage is the form's right count over the number of questions on the paper, so the
 * paper must be set before rows are drawn.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevia.study.data.model.AnswerFormModel;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class AnswerFormObjAdapter extends BaseAdapter {
	
	private Context context;
	
	/**
	 * Null until setAnswerForms runs. getCount, getItem and getView read it directly.
	 */
	private List<AnswerFormModel> answerForms;
	
	private PaperModel paper;
	
	public AnswerFormObjAdapter(Context context, PaperModel paper) {
		super();
		this.context = context;
		this.paper = paper;
	}
	
	/**
	 * A null argument becomes an empty list. Otherwise the caller's list itself is kept.
	 */
	public void setAnswerForms(List<AnswerFormModel> answerForms) {
		if (answerForms == null) {
			this.answerForms = new ArrayList<AnswerFormModel>();
		} else {
			this.answerForms = answerForms;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return answerForms.size();
	}

	@Override
	public Object getItem(int position) {
		return answerForms.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnswerFormObjHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_paper_answer_form_obj, null);
			holder = new AnswerFormObjHolder();
			holder.name = convertView.findViewById(R.id.name);
			holder.submitWrapper = convertView.findViewById(R.id.submit_wrapper);
			holder.submitDate = convertView.findViewById(R.id.submit_date);
			holder.submitCount = convertView.findViewById(R.id.submit_count);
			holder.finalScore = convertView.findViewById(R.id.final_score);
			holder.patch = convertView.findViewById(R.id.patch);
			convertView.setTag(holder);
		} else {
			holder = (AnswerFormObjHolder) convertView.getTag();
		}
		holder.position = position;
		AnswerFormModel answerForm = answerForms.get(position);
		
		holder.name.setText(answerForm.getOwner().getName());
		
		// The score is always shown in this layout, but visibility is still set because the view
		// may be recycled.
		holder.submitCount.setVisibility(View.VISIBLE);
		// The right count is divided by the question count and multiplied by 100. For example, 7
		// right out of 10 questions gives 70.0.
		float score = (answerForm.getRightCount().floatValue() / (paper.getHasQues().size() * 1.0f)) * 100;
		// The float is passed to the paper_final_score format, and a percent sign is appended
		// afterwards.
		holder.submitCount.setText(String.format(context.getString(R.string.paper_final_score), score) + "%");
		// Exactly 60 counts as passing and gets the main style colour. Anything lower is red. Both
		// branches set the colour because the view is recycled.
		if (score >= 60) {
			holder.submitCount.setTextColor(context.getResources().getColor(R.color.main_style_color));
		} else {
			holder.submitCount.setTextColor(context.getResources().getColor(R.color.red));
		}

		holder.submitDate.setText(String.format(context.getString(R.string.paper_submit_date),
				DateFormats.monthDayTimeFormat.format(answerForm.getSubmitTime() * (long) 1000)));
		
		// The patch marker is hidden only when getIsPatch is 0.
		if (answerForm.getIsPatch() == 0) {
			holder.patch.setVisibility(View.GONE);
		} else {
			holder.patch.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

}
