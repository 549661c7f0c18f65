/*
 * Error callback for the balance request. Its body is empty, so a failure keeps the last balance
 * on screen.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.TaskActivity;

public class UserAmountIgnoreErrorListener implements Response.ErrorListener {
    
    final TaskActivity activity;

    public UserAmountIgnoreErrorListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
