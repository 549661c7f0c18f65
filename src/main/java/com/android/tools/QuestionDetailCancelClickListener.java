/*
 * Dialog button handler that cancels the dialog it was clicked in; onClick does not use the stored
 * activity, so the click affects only the dialog.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.QuestionDetailActivity;

public class QuestionDetailCancelClickListener implements DialogInterface.OnClickListener {
    final QuestionDetailActivity activity;

    public QuestionDetailCancelClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
