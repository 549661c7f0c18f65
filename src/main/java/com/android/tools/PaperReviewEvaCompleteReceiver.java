/*
 * Listens for the evaluation-complete broadcast and reloads the review answer card screen's data,
 * so a just-submitted peer review shows up; other actions do nothing.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.PaperReviewCardActivity;

/**
 * Reloads the answer card after a peer review is submitted.
 */
public class PaperReviewEvaCompleteReceiver extends BroadcastReceiver {
    /**
     * The screen to reload, fixed at construction.
     */
    final PaperReviewCardActivity activity;

    public PaperReviewEvaCompleteReceiver(PaperReviewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.pingshifen.student.eva_complete")) {
            activity.loadData();
        }
    }
}
