/*
 * Refreshes a tab of the paper forms pager when app broadcasts arrive. eva_complete reloads the
 * answers page and t_appeal_complete reloads the appeals page; any other action is ignored. The
 * receiver holds the activity so it can reach that activity's page list.
 */
package com.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevia.study.activity.TGroupPaperFormsSubActivity;

public class SubBroadcastReceiver extends BroadcastReceiver {
    final TGroupPaperFormsSubActivity activity;

    public SubBroadcastReceiver(TGroupPaperFormsSubActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Page indexes are fixed: 1 must be an PaperAnswersView and 2 an GroupPaperAppealsView, or the cast
        // fails.
        if (action.equals("com.pingshifen.student.eva_complete"))
            ((PaperAnswersView) TGroupPaperFormsSubActivity.getPageViews(activity).get(1)).refresh();
        else if (action.equals("com.pingshifen.student.t_appeal_complete"))
            ((GroupPaperAppealsView) TGroupPaperFormsSubActivity.getPageViews(activity).get(2)).refresh();
    }
}
