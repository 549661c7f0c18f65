/*
 * Multi-choice callback for GroupRankActivity's score filters: each toggled option sets or clears
 * its own bit in the shared FilterSettings, after which the columns are rebuilt and the list
 * redrawn.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.GroupRankActivity;

public class ScoreFilterChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final GroupRankActivity activity;

    public ScoreFilterChoiceListener(GroupRankActivity groupRankActivity) {
        activity = groupRankActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i, boolean b) {
        // one bit per option
        int flag = (int) Math.pow(2, i);
        // Example: option 3 gives flag 8 (binary 1000); Math.pow returns a double, which the cast
        // turns back into an exact int for small indices.
        if (b) {
            FilterSettings.getInstance().enableFilter(flag);
        } else {
            FilterSettings.getInstance().clearFilter(flag);
        }
        // Columns are refreshed before notifyDataSetChanged, so rows redraw against the new column
        // set.
        GroupRankActivity.refreshColumns(activity);
        GroupRankActivity.getRankAdapter(activity).notifyDataSetChanged();
    }
}
