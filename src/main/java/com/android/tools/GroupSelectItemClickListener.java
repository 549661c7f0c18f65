/*
 * Item click listener for GroupSelectActivity: tapping a row opens PaperCreateCopyActivity, with
 * the chosen group and the activity's paper passed as extras.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.GroupSelectActivity;
import com.mellevia.study.activity.PaperCreateCopyActivity;
import com.mellevia.study.data.model.GroupModel;

public class GroupSelectItemClickListener implements AdapterView.OnItemClickListener {
    final GroupSelectActivity activity;

    public GroupSelectItemClickListener(GroupSelectActivity groupSelectActivity) {
        activity = groupSelectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        final Intent intent = new Intent(GroupSelectActivity.getContext(activity), PaperCreateCopyActivity.class);
        // The adapter must hold GroupModel items, because the item at the tapped position is cast
        // to one.
        final GroupModel group = (GroupModel) adapterView.getAdapter().getItem(i);
        intent.putExtra("group_info", group);
        intent.putExtra("paper_info", GroupSelectActivity.getPaper(activity));
        // The new screen is started from the activity without finishing it, so the picker stays on
        // the back stack.
        activity.startActivity(intent);
    }
}
