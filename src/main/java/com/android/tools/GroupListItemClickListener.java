/*
 * Opens the detail screen of the tapped group.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.GroupDetailActivity;
import com.mellevia.study.data.model.GroupModel;

/**
 * Opens GroupDetailActivity for the tapped group, passing it under "group_info", the same key
 * GroupActionListener uses.
 */
class GroupListItemClickListener implements AdapterView.OnItemClickListener {
	final GroupListView groupListView;

	GroupListItemClickListener(GroupListView groupListView) {
		this.groupListView = groupListView;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent(groupListView.context, GroupDetailActivity.class);
		// The item comes from the view's own adapter, so the position the list reports maps
		// straight to its entry.
		GroupModel group = (GroupModel) adapterView.getAdapter().getItem(position);
		// The whole GroupModel travels in the intent, so the detail screen needs no lookup.
		intent.putExtra("group_info", group);
		groupListView.context.startActivity(intent);
	}
}
