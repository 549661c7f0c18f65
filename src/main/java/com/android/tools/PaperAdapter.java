/*
 * Lists papers together with their submission and evaluation status. The user's answer form for
 * each paper is looked up by paper id in a map. setPapers fills the list. setUnevaluatedPapers
 * fills the list and the map together from pairs, while setAnswers replaces only the map. getView
 * compares the submit and evaluation deadlines with AppApplication.serverTime. It then chooses
 * labels, colours and the visibility of the score, the evaluation block and the patch marker from
 * the paper type, those two flags and the answer found.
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
import com.mellevia.study.data.model.UnevaPapersModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperAdapter extends BaseAdapter {
	
	private Context context;
	
	private List<PaperModel> papers;
	
	/**
	 * Answer forms keyed by paper id. A paper with no entry is shown as not submitted. A later
	 * form with the same paper id replaces an earlier one.
	 */
	private Map<Long, AnswerFormModel> answers;
	
	/**
	 * These three colours are read once in the constructor and reused for every row.
	 */
	private int mainColor;
	
	private int defaultColor;
	
	private int redColor;
	
	public PaperAdapter(Context context) {
		super();
		this.context = context;
		this.answers = new HashMap<Long, AnswerFormModel>();
		this.mainColor = context.getResources().getColor(R.color.main_style_color); 
		this.defaultColor = context.getResources().getColor(R.color.text_color_default); 
		this.redColor = context.getResources().getColor(R.color.red); 
	}
	
	/**
	 * Returns null when no answer is stored for that id.
	 */
	public AnswerFormModel getAnswer(Long paperId) {
		return answers.get(paperId);
	}
	
	/**
	 * A null argument becomes an empty list. The answers map is left as it is.
	 */
	public void setPapers(List<PaperModel> papers) {
		if (papers == null) {
			this.papers = new ArrayList<PaperModel>();
		} else {
			this.papers = papers;
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Rebuilds the list and the map from the same pairs, so they stay consistent. The argument and
	 * each pair's answer are dereferenced, so none of them may be null.
	 */
	public void setUnevaluatedPapers(List<UnevaPapersModel> unevaluatedPapers) {
		this.papers = new ArrayList<PaperModel>();
		this.answers.clear();
		for (UnevaPapersModel unevaluatedPaper : unevaluatedPapers) {
			this.papers.add(unevaluatedPaper.getPaper());
			this.answers.put(unevaluatedPaper.getAnswer().getPaperId(), unevaluatedPaper.getAnswer());
		}
		notifyDataSetChanged();
	}
	
	/**
	 * The map is cleared first, so papers missing from the new list lose their old answer. A null
	 * argument leaves the map empty.
	 */
	public void setAnswers(List<AnswerFormModel> answers) {
		this.answers.clear();
		if (answers != null) {
			for (AnswerFormModel answer : answers) {
				this.answers.put(answer.getPaperId(), answer);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return papers.size();
	}

	@Override
	public Object getItem(int position) {
		return papers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PaperHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_paper, null);
			holder = new PaperHolder();
			holder.name = convertView.findViewById(R.id.name);
			holder.finalScore = convertView.findViewById(R.id.final_score);
			holder.submitWrapper = convertView.findViewById(R.id.submit_wrapper);
			holder.submitDate = convertView.findViewById(R.id.submit_date);
			holder.submitCount = convertView.findViewById(R.id.submit_count);
			holder.evaWrapper = convertView.findViewById(R.id.eva_wrapper);
			holder.evaDate = convertView.findViewById(R.id.eva_date);
			holder.evaCount = convertView.findViewById(R.id.eva_count);
			holder.patch = convertView.findViewById(R.id.patch);
			convertView.setTag(holder);
		} else {
			holder = (PaperHolder) convertView.getTag();
		}
		holder.position = position;
		PaperModel paper = papers.get(position);
		
		// Deadlines and serverTime are compared in the same units. A deadline equal to now
		// already counts as closed.
		boolean isSubmitClosed = paper.getDeadline() <= AppApplication.serverTime;
		boolean isEvaClosed = paper.getEvaDeadline() <= AppApplication.serverTime;
		// Null when nothing was submitted for this paper. Each branch below checks for that.
		AnswerFormModel answer = answers.get(paper.getId());
		
		// Papers of type 20 have an evaluation stage, so the evaluation block is shown and
		// labelled from both deadlines and the answer.
		if (paper.getType() == 20) {
			holder.evaWrapper.setVisibility(View.VISIBLE);
			if (isSubmitClosed) {
				// Both windows are closed. An evaluated answer (getEvaStatus 20 or non-zero
				// getTEvaFlag) shows finish when getEvaToStatus is 20, and paper_over_eva
				// otherwise. An unevaluated answer shows paper_eva_no_submit.
				if (isEvaClosed) {
					if (answer != null) {
						holder.evaCount.setText(
								answer.getEvaStatus() == 20 || answer.getTEvaFlag() != 0
								? answer.getEvaToStatus() == 20 ? R.string.finish : R.string.paper_over_eva
										: R.string.paper_eva_no_submit);
						
						holder.evaCount.setTextColor(
								answer.getEvaStatus() == 20 || answer.getTEvaFlag() != 0
								? answer.getEvaToStatus() == 20 ? mainColor : redColor : redColor
								);
					} else {
						holder.evaCount.setText(R.string.paper_over_eva);
						holder.evaCount.setTextColor(redColor);
					}
				} else {
					// Submission is closed but evaluation is still open, and the outer test here
					// is getEvaToStatus. For example, getEvaToStatus 20 with getEvaStatus 10 and a
					// flag of 0 gives paper_eva_no_submit in red. Any getEvaToStatus other than 20
					// gives paper_eva_need_submit.
					if (answer != null) {
						holder.evaCount.setText(
								answer.getEvaToStatus() == 20
								? answer.getEvaStatus() == 20 || answer.getTEvaFlag() != 0 ? R.string.finish 
										: R.string.paper_eva_no_submit : R.string.paper_eva_need_submit);
						
						holder.evaCount.setTextColor(
								answer.getEvaToStatus() == 20
								? answer.getEvaStatus() == 20 || answer.getTEvaFlag() != 0 ? mainColor
										: redColor : redColor);
					} else {
						holder.evaCount.setText(R.string.paper_eva_no_complete);
						holder.evaCount.setTextColor(redColor);
					}
				}
				
			} else {
				// Submission is still open, so evaluation has not started. This is shown in the
				// default colour.
				holder.evaCount.setText(R.string.paper_eva_no_start);
				holder.evaCount.setTextColor(defaultColor);
			}
			holder.evaDate.setText(String.format(context.getString(R.string.paper_eva_deadline),
					DateFormats.monthDayTimeFormat.format(paper.getEvaDeadline() * (long) 1000)));
			
			// The score uses the same evaluated test as above and is hidden when there is no
			// answer.
			if (answer == null || ((answer.getEvaStatus() != 20) && (answer.getTEvaFlag() == 0))) {
				holder.finalScore.setVisibility(View.GONE);
			} else {
				holder.finalScore.setVisibility(View.VISIBLE);
				holder.finalScore.setText(String.format(context.getString(R.string.paper_eva_final_score), answer.getFinalScore()));
			}
		} else {
			holder.evaWrapper.setVisibility(View.GONE);
			// Other types show a percentage only after submission closes and an answer exists. For
			// example, 3 right out of 4 questions gives 75.0 before the percent sign.
			if (answer == null || !isSubmitClosed) {
				holder.finalScore.setVisibility(View.GONE);
			} else {
				holder.finalScore.setVisibility(View.VISIBLE);
				float score = (answer.getRightCount().floatValue() / (paper.getHasQues().size() * 1.0f)) * 100;
				holder.finalScore.setText(
						String.format(context.getString(R.string.paper_final_score), score) + "%");
			}
			
		}
		
		holder.submitDate.setText(String.format(context.getString(R.string.paper_submit_deadline), DateFormats.monthDayTimeFormat.format(paper.getDeadline() * (long) 1000)));
		// With an answer, the colour is main after closing and default before. Without an answer
		// it is red. The label below follows the same four cases.
		holder.submitCount.setTextColor(answer != null ? isSubmitClosed ? mainColor : defaultColor : redColor);
		holder.submitCount.setText(
				answer != null ? isSubmitClosed ? R.string.finish : R.string.paper_answer_submit
						: isSubmitClosed ? R.string.paper_over_submit : R.string.paper_answer_no_submit);
		
		// The patch marker shows only when submission is closed, nothing was submitted, and
		// getEnablePatch is exactly 1.
		if (isSubmitClosed && answer == null && paper.getEnablePatch() == 1) {
			holder.patch.setVisibility(View.VISIBLE);
		} else {
			holder.patch.setVisibility(View.GONE);
		}
		
		// The creation date in bracketed month-day form is put in front of the paper name.
		holder.name.setText(DateFormats.bracketedMonthDayFormat.format(paper.getGmtCreate() * (long) 1000) + paper.getName());
		return convertView;
	}

}
