package com.android.tools;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.mellevia.study.activity.ExercisesAnswerActivity;
import com.pingshifen.student.R;

/**
 * Keeps the answer-card button, the counter, correction controls and the answer card in step with the answer
 * pager.
 */
public class AnswerPageChangeListener implements ViewPager.OnPageChangeListener {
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
        if (position < ExercisesAnswerActivity.getExercisesAdapter(activity).buildAnswerRecords().size()) {
            // The answer-card button is only switched on here, and only when a footer exists. It is
            // never switched off on a question page.
            if ((ExercisesAnswerActivity.isAnswerMode(activity)) || (ExercisesAnswerActivity.isEva(activity)) || (!ExercisesAnswerActivity.isTeacherReview(activity))) {
                if (ExercisesAnswerActivity.getExercisesAdapter(activity).getFooterView() != null) {
                    activity.setRightButtonVisible(true);
                }
            }
            // The counter is 1-based: position 2 of 10 questions shows 3 and 10.
            activity.setTitleText(String.format(activity.getString(R.string.paper_number), position + 1, ExercisesAnswerActivity.getExercisesAdapter(activity).buildAnswerRecords().size()));

            // The subjective answer label shows outside teacher review when answering or when an
            // answer id is set. correct_a and correct_b swap only when page
            // correction is on.
            if ((ExercisesAnswerActivity.isSubjective(activity)) && (!ExercisesAnswerActivity.isTeacherReview(activity))) {
                if (ExercisesAnswerActivity.isAnswerMode(activity)) {
                    ExercisesAnswerActivity.getSubjAnswerText(activity).setVisibility(View.VISIBLE);

                    if (AppConfig.isPageCorrect()) {
                        activity.findViewById(R.id.correct_a).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.correct_b).setVisibility(View.GONE);
                    }

                } else if (ExercisesAnswerActivity.getAid(activity) != 0) {
                    ExercisesAnswerActivity.getSubjAnswerText(activity).setVisibility(View.VISIBLE);
                    if (AppConfig.isPageCorrect()) {
                        activity.findViewById(R.id.correct_a).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.correct_b).setVisibility(View.GONE);
                    }
                } else {
                    ExercisesAnswerActivity.getSubjAnswerText(activity).setVisibility(View.GONE);
                    if (AppConfig.isPageCorrect()) {
                        activity.findViewById(R.id.correct_a).setVisibility(View.GONE);
                        activity.findViewById(R.id.correct_b).setVisibility(View.VISIBLE);
                    }

                }
            } else {
                ExercisesAnswerActivity.getSubjAnswerText(activity).setVisibility(View.GONE);
                if (AppConfig.isPageCorrect()) {
                    activity.findViewById(R.id.correct_a).setVisibility(View.GONE);
                    activity.findViewById(R.id.correct_b).setVisibility(View.VISIBLE);
                }
            }

        } else {
            ExercisesAnswerActivity.getSubjAnswerText(activity).setVisibility(View.GONE);
            if (AppConfig.isPageCorrect()) {
                activity.findViewById(R.id.correct_a).setVisibility(View.GONE);
                activity.findViewById(R.id.correct_b).setVisibility(View.GONE);
            }
            // The card page hides the answer-card button.
            activity.setRightButtonVisible(false);
            if (ExercisesAnswerActivity.isAnswerMode(activity)) {
                activity.setTitle(R.string.paper_answer_card);
                ExercisesAnswerActivity.getNavBottomWrapper(activity).setVisibility(View.VISIBLE);
            } else {
                // Pager mode 2 outside answer mode hides the card's bottom bar, but the title is
                // still set.
                if (ExercisesAnswerActivity.getExercisesAdapter(activity).getMode() == 2) {
                    ExercisesAnswerActivity.getNavBottomWrapper(activity).setVisibility(View.GONE);
                }
                activity.setTitle(R.string.paper_answer_card);
            }

            // A subjective evaluation overrides the title and button text and always shows
            // the card.
            if ((ExercisesAnswerActivity.isSubjective(activity)) && (ExercisesAnswerActivity.isEva(activity))) {
                activity.setTitle(R.string.paper_eva_card);
                ((TextView) ExercisesAnswerActivity.getNavBottomWrapper(activity).findViewById(R.id.paper_create)).setText(R.string.paper_eva_create);
                ExercisesAnswerActivity.getNavBottomWrapper(activity).setVisibility(View.VISIBLE);
            }
            // Card data is reloaded from the questions each time the card page is shown.
            ExercisesAnswerActivity.getAnswerCardAdapter(activity).setAnswers(ExercisesAnswerActivity.getExercisesAdapter(activity).buildAnswerRecords());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
