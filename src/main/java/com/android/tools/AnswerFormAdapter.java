/*
 * Supplies list rows for the answer forms submitted on one paper. setAnswerForms stores the list
 * and asks the list to redraw. getView inflates a row only when no recycled view is given, and
 * caches its child views in an AnswerFormHolder kept on the view's tag. It then fills in the owner
 * name, the submit time, an optional score and an evaluation-status label. The label depends on
 * the form's status fields and on whether the paper's evaluation deadline has reached
 * AppApplication.serverTime.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.AnswerFormModel;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class AnswerFormAdapter extends BaseAdapter {
	
	private Context context;
	
	/**
	 * Null until setAnswerForms runs, so that call must come before the list asks for the count or
	 * the rows.
	 */
	private List<AnswerFormModel> answerForms;
	
	/**
	 * Only the paper's evaluation deadline is read, in getView.
	 */
	private PaperModel paper;
	
	public AnswerFormAdapter(Context context, PaperModel paper) {
		super();
		this.context = context;
		this.paper = paper;
	}
	
	/**
	 * Replaces the whole list. A null argument becomes an empty list, so getCount returns 0. A
	 * non-null list is kept by reference, not copied.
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
		// Every row reports id 0, so ids never tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnswerFormHolder holder;
		// With no recycled view, inflate the row once and store its looked-up children in the tag.
		// A recycled view brings its holder back through getTag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_paper_answer_form, null);
			holder = new AnswerFormHolder();
			holder.name = convertView.findViewById(R.id.name);
			holder.submitWrapper = convertView.findViewById(R.id.submit_wrapper);
			holder.submitDate = convertView.findViewById(R.id.submit_date);
			holder.submitCount = convertView.findViewById(R.id.submit_count);
			holder.evaStatus = convertView.findViewById(R.id.eva_status);
			holder.patch = convertView.findViewById(R.id.patch);
			convertView.setTag(holder);
		} else {
			holder = (AnswerFormHolder) convertView.getTag();
		}
		holder.position = position;
		AnswerFormModel answerForm = answerForms.get(position);
		
		holder.name.setText(answerForm.getOwner().getName());
		// The submit time is multiplied by 1000 in long arithmetic, as seconds to milliseconds,
		// before formatting: 1700000000 becomes 1700000000000.
		holder.submitDate.setText(String.format(context.getString(R.string.paper_submit_date),
				DateFormats.monthDayTimeFormat.format(answerForm.getSubmitTime() * (long) 1000)));
		
		// A form counts as evaluated when getEvaStatus is 20 or getTEvaFlag is non-zero, and only
		// then is the score shown.
		if (answerForm.getEvaStatus() == 20 || answerForm.getTEvaFlag() != 0) {
			holder.submitCount.setVisibility(View.VISIBLE);
			holder.submitCount.setText(String.format(context.getString(R.string.paper_eva_score), answerForm.getFinalScore()));
			// A getEvaToStatus of 20 gives the finish label in the main style colour. Any other
			// value gives paper_eva_no in red.
			if (answerForm.getEvaToStatus() == 20) {
				holder.evaStatus.setText(R.string.finish);
				holder.evaStatus.setTextColor(context.getResources().getColor(R.color.main_style_color));
			} else {
				holder.evaStatus.setText(R.string.paper_eva_no);
				holder.evaStatus.setTextColor(context.getResources().getColor(R.color.red));
			}
			
		} else {
			// In this branch the label depends on getEvaToStatus and on whether the evaluation
			// deadline has passed. A deadline equal to serverTime counts as passed. Every outcome
			// here is red.
			if (answerForm.getEvaToStatus() == 20) {
				if (paper.getEvaDeadline() <= AppApplication.serverTime) {
					holder.evaStatus.setText(R.string.paper_wait_for_teacher);
				} else {
					holder.evaStatus.setText(R.string.paper_eva_no_submit);
				}
				holder.evaStatus.setTextColor(context.getResources().getColor(R.color.red));
			} else {
				if (paper.getEvaDeadline() <= AppApplication.serverTime) {
					holder.evaStatus.setText(R.string.paper_over_eva);
				} else {
					holder.evaStatus.setText(R.string.paper_eva_no);
				}
				holder.evaStatus.setTextColor(context.getResources().getColor(R.color.red));
			}
			// The score is hidden here because a recycled row may have been made visible by an
			// evaluated form.
			holder.submitCount.setVisibility(View.GONE);
		}
		
		// The patch marker shows for any non-zero getIsPatch. Both branches set visibility so a
		// recycled row never keeps a stale state.
		if (answerForm.getIsPatch() == 0) {
			holder.patch.setVisibility(View.GONE);
		} else {
			holder.patch.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

}
