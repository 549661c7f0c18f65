/*
 * Discards errors from a task detail request. The callback body is empty, so nothing on screen
 * changes and nothing is shown.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.TaskDetailActivity;

public class TaskDetailIgnoreErrorListener implements Response.ErrorListener {
    
    final TaskDetailActivity activity;

    public TaskDetailIgnoreErrorListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
