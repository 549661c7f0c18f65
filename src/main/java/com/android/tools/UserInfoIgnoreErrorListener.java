/*
 * Error callback for the user info request. Its empty body keeps the current user info and auth
 * status unchanged.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.TaskActivity;

public class UserInfoIgnoreErrorListener implements Response.ErrorListener {
    
    final TaskActivity activity;

    public UserInfoIgnoreErrorListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
