package com.android.tools;

import android.view.View;
import android.widget.TextView;

import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.pingshifen.student.R;

/**
 * Keeps editability, the counter, correction controls and the answer card in step with the answer
 * pager.
 */
public class AnswerPageChangeListener implements PageChangeListener {
    final ExercisesAnswerActivity activity;

    public AnswerPageChangeListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions below the question count are question pages. Any position at or past it shows
        // the answer card.
        if (position < ExercisesAnswerActivity.getPaperModel(activity).getQuestions().size()) {
            // Editing is only switched on here, and only when an answer exists. It is never
            // switched off on a question page.
            if ((ExercisesAnswerActivity.isReadOnly(activity)) || (ExercisesAnswerActivity.isEvaEnabled(activity)) || (!ExercisesAnswerActivity.isSubmitted(activity))) {
                if (ExercisesAnswerActivity.getPaperModel(activity).getAnswer() != null) {
                    activity.setEditable(true);
                }
            }
            // The counter is 1-based: position 2 of 10 questions shows 3 and 10.
            activity.setPaperNumber(String.format(activity.getString(R.string.paper_number), position + 1, ExercisesAnswerActivity.getPaperModel(activity).getQuestions().size()));

            // The correction tip shows in correct mode before submission when the paper is
            // read-only or a current id is set. correct_a and correct_b swap only when page
            // correction is on.
            if ((ExercisesAnswerActivity.isCorrectMode(activity)) && (!ExercisesAnswerActivity.isSubmitted(activity))) {
                if (ExercisesAnswerActivity.isReadOnly(activity)) {
                    ExercisesAnswerActivity.getCorrectTip(activity).setVisibility(View.VISIBLE);

                    if (AppConfig.isPageCorrect()) {
                        activity.findViewById(R.id.correct_a).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.correct_b).setVisibility(View.GONE);
                    }

                } else if (ExercisesAnswerActivity.getCurrentId(activity) != 0) {
                    ExercisesAnswerActivity.getCorrectTip(activity).setVisibility(View.VISIBLE);
                    if (AppConfig.isPageCorrect()) {
                        activity.findViewById(R.id.correct_a).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.correct_b).setVisibility(View.GONE);
                    }
                } else {
                    ExercisesAnswerActivity.getCorrectTip(activity).setVisibility(View.GONE);
                    if (AppConfig.isPageCorrect()) {
                        activity.findViewById(R.id.correct_a).setVisibility(View.GONE);
                        activity.findViewById(R.id.correct_b).setVisibility(View.VISIBLE);
                    }

                }
            } else {
                ExercisesAnswerActivity.getCorrectTip(activity).setVisibility(View.GONE);
                if (AppConfig.isPageCorrect()) {
                    activity.findViewById(R.id.correct_a).setVisibility(View.GONE);
                    activity.findViewById(R.id.correct_b).setVisibility(View.VISIBLE);
                }
            }

        } else {
            ExercisesAnswerActivity.getCorrectTip(activity).setVisibility(View.GONE);
            if (AppConfig.isPageCorrect()) {
                activity.findViewById(R.id.correct_a).setVisibility(View.GONE);
                activity.findViewById(R.id.correct_b).setVisibility(View.GONE);
            }
            // The card page is never editable.
            activity.setEditable(false);
            if (ExercisesAnswerActivity.isReadOnly(activity)) {
                activity.setTitle(R.string.paper_answer_card);
                ExercisesAnswerActivity.getAnswerCardView(activity).setVisibility(View.VISIBLE);
            } else {
                // Status 2 on a paper that is not read-only hides the card, but the title is still
                // set.
                if (ExercisesAnswerActivity.getPaperModel(activity).getStatus() == 2) {
                    ExercisesAnswerActivity.getAnswerCardView(activity).setVisibility(View.GONE);
                }
                activity.setTitle(R.string.paper_answer_card);
            }

            // Correct mode with evaluation on overrides the title and button text and always shows
            // the card.
            if ((ExercisesAnswerActivity.isCorrectMode(activity)) && (ExercisesAnswerActivity.isEvaEnabled(activity))) {
                activity.setTitle(R.string.paper_eva_card);
                ((TextView) ExercisesAnswerActivity.getAnswerCardView(activity).findViewById(R.id.paper_create)).setText(R.string.paper_eva_create);
                ExercisesAnswerActivity.getAnswerCardView(activity).setVisibility(View.VISIBLE);
            }
            // Card data is reloaded from the questions each time the card page is shown.
            ExercisesAnswerActivity.getAnswerCardAdapter(activity).setData(ExercisesAnswerActivity.getPaperModel(activity).getQuestions());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
