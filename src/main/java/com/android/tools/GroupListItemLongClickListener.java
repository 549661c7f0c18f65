/*
 * Opens an action menu when a group row is long-pressed: the row's GroupModel and a single-choice
 * list of the s_group_actions strings go into a dialog, and GroupActionListener handles its
 * clicks.
 */
package com.android.tools;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

class GroupListItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final GroupListView groupListView;

	GroupListItemLongClickListener(GroupListView groupListView) {
		this.groupListView = groupListView; 
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
		final GroupModel group = (GroupModel) adapterView.getAdapter().getItem(position);
		String[] actions = groupListView.getResources().getStringArray(R.array.s_group_actions);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(groupListView.context, android.R.layout.simple_list_item_1, actions);
		AlertDialog.Builder builder = DialogFactory.createAlertDialogBuilder(groupListView.context);
		builder.setTitle(R.string.select_action);

		GroupActionListener listener = new GroupActionListener(this, group);
		
		// Passing -1 leaves no row pre-checked, so any tap counts as a fresh choice.
		builder.setSingleChoiceItems(adapter, -1, listener);
		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// Returning true consumes the long press, so the row's normal click listener does not also
		// fire.
		return true;
	}
}
