/*
 * Opens the detail screen for a tapped task. The tapped TaskListModel is passed whole as the
 * "data" extra, so it must be Serializable or Parcelable to go into the Intent. Invite tasks go to
 * TaskInviteDetailActivity and every other type goes to TaskDetailActivity.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.TaskActivity;
import com.mellevia.study.activity.TaskDetailActivity;
import com.mellevia.study.activity.TaskInviteDetailActivity;
import com.mellevia.study.data.model.TaskListModel;

public class TaskItemClickListener implements AdapterView.OnItemClickListener {
    final TaskActivity activity;

    public TaskItemClickListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TaskListModel model = (TaskListModel) parent.getAdapter().getItem(position);
        // The route depends on the nested task's type, not the list model's: only TYPE_INVITE goes
        // to the invite screen.
        if (model.getTask().getType() == TaskListModel.TYPE_INVITE) {
            Intent intent = new Intent(TaskActivity.getContext(activity), TaskInviteDetailActivity.class);
            intent.putExtra("data", model);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(TaskActivity.getContext(activity), TaskDetailActivity.class);
            intent.putExtra("data", model);
            activity.startActivity(intent);
        }
    }
}
