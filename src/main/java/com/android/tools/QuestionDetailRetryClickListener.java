/*
 * Dialog button handler that dismisses its dialog and then asks the activity to send a correction
 * report for the current question's id.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.QuestionDetailActivity;

public class QuestionDetailRetryClickListener implements DialogInterface.OnClickListener {
    final QuestionDetailActivity activity;

    public QuestionDetailRetryClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the report starts, so it closes even when the report call
        // throws.
        dialog.dismiss();

        try {
            // Any exception from the report is printed and swallowed, so the click never
            // propagates it.
            QuestionDetailActivity.requestCorrect(this.activity, QuestionDetailActivity.getQuestion(this.activity).getId().longValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
