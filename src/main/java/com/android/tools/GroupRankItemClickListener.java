/*
 * Item click listener bound to GroupRankActivity with an empty handler, so tapping a row triggers
 * no action.
 */
package com.android.tools;

import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.GroupRankActivity;

public class GroupRankItemClickListener implements AdapterView.OnItemClickListener {
    final GroupRankActivity activity;

    public GroupRankItemClickListener(GroupRankActivity groupRankActivity) {
        activity = groupRankActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
