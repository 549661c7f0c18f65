/*
 * Parses the task list reply and hands the tasks to the adapter. On status 0, a missing list
 * becomes an empty one and the invite entry may be added; a parse failure clears the adapter.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.activity.TaskActivity;
import com.mellevia.study.data.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;

public class TaskListResponseListener implements Response.Listener<String> {
    
    final TaskActivity activity;

    public TaskListResponseListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JsonParser paser1 = new JsonParser();
            ServerResponse<List<TaskListModel>> res = paser1.fromJson(response, new TaskListTypeToken(this).getType());
            // A non-zero status leaves the adapter's current tasks in place.
            if (res.getStatus() == 0) {
                List<TaskListModel> list = res.getData();
                if (list == null) {
                    // A new list is made here because the invite entry may be inserted into it
                    // next.
                    list = new ArrayList<TaskListModel>();
                }
                // The invite entry is shown on top of the task list
                if (AppConfig.inviteEnabled && AppConfig.inviteDesc != null) {
                    list.add(0, AppConfig.inviteDesc);
                }
                TaskActivity.getAdapter(activity).setTasks(list);
            }
        } catch (Exception e) {
            // Any exception, including a malformed reply, clears the list instead of stopping the
            // app.
            e.printStackTrace();
            TaskActivity.getAdapter(activity).setTasks(null);
        }
        // This runs on every path, so the refresh header always closes.
        TaskActivity.getRefreshLayout(activity).refreshComplete();
    }
}
