/*
 * Links the group list's pull-to-refresh frame to the network: a started refresh fetches the group
 * list, and a pull is allowed only when the list is empty or its first row sits exactly at the
 * top.
 */
package com.android.tools;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class GroupPtrHandler implements PtrHandler {
	final GroupListView groupListView;
	GroupPtrHandler(GroupListView groupListView) {
		this.groupListView = groupListView;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		groupListView.getGroupList();
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return (groupListView.adapter.getCount() == 0) || ((groupListView.listView.getFirstVisiblePosition() == 0)
					&& (groupListView.listView.getChildAt(0).getTop() == 0));
	}
}
