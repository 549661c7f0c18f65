/*
 * Refreshes the objective-paper answer-forms screen when either group-rank broadcast arrives, the
 * one for generation or the one for publication; other actions are ignored.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.TGroupPaperFormsObjActivity;

/**
 * Reloads the answer forms after the group rank of this paper is generated or published.
 */
public class PaperRankReceiver extends BroadcastReceiver {
    final TGroupPaperFormsObjActivity activity;

    public PaperRankReceiver(TGroupPaperFormsObjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read once so both action comparisons use the same value.
        String action = intent.getAction();
        if (action.equals("com.pingshifen.student.generate_group_rank_complete")
                || action.equals("com.pingshifen.student.publish_group_rank_complete")) {
            activity.refresh();
        }
    }
}
