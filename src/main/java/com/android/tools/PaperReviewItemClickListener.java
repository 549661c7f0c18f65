/*
 * Opens the answer screen for the question tapped on the review card. The intent carries the
 * assignment id, paper id, the tapped position and flags for whether the paper is subjective and
 * whether submission is stopped, with answer mode and teacher review set to false.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.mellevia.study.activity.PaperReviewCardActivity;

public class PaperReviewItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	public PaperReviewItemClickListener(PaperReviewCardActivity paperreviewcardactivity) {
		activity = paperreviewcardactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		Intent intent = new Intent(PaperReviewCardActivity.getHostContext(activity), ExercisesAnswerActivity.class);
		intent.putExtra("anwser", false);
		intent.putExtra("aid", PaperReviewCardActivity.getAssignmentId(activity));
		// True only for paper type 20; any other type is sent as false.
		intent.putExtra("subjective", PaperReviewCardActivity.getPaper(activity).getType().intValue() == 20);
		intent.putExtra("submitStop", PaperReviewCardActivity.isSubmitStop(activity));
		intent.putExtra("pid", PaperReviewCardActivity.getPaper(activity).getId());
		// The grid position of the tapped cell, so the answer screen opens on that question.
		intent.putExtra("index", i);
		intent.putExtra("isTeacherReview", false);
		PaperReviewCardActivity.getHostContext(activity).startActivity(intent);
	}

	final PaperReviewCardActivity activity;
}
