package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.QuestionDetailActivity;

/**
 * Dialog button that reloads the question currently shown.
 */
public class QuestionDetailRetryClickListener implements DialogInterface.OnClickListener {
    final QuestionDetailActivity activity;

    public QuestionDetailRetryClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        try {
            // Any exception from the reload is printed and swallowed, so the click never
            // propagates it.
            QuestionDetailActivity.loadQuestion(this.activity, QuestionDetailActivity.getExercise(this.activity).getId().longValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
