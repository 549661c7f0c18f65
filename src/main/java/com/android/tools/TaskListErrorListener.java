/*
 * On a failed task list request, the adapter is given null for its tasks and the pull-to-refresh
 * header is closed.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.TaskActivity;

public class TaskListErrorListener implements Response.ErrorListener {
    
    final TaskActivity activity;

    public TaskListErrorListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TaskActivity.getAdapter(activity).setTasks(null);
        // This must run, or the refresh header stays open after the failure.
        TaskActivity.getRefreshLayout(activity).refreshComplete();
    }
}
