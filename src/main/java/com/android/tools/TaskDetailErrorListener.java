/*
 * Error callback for a task detail request. Its body is empty, so a network failure leaves the
 * screen unchanged and shows nothing.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.TaskDetailActivity;

public class TaskDetailErrorListener implements Response.ErrorListener {
    
    final TaskDetailActivity activity;

    public TaskDetailErrorListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
