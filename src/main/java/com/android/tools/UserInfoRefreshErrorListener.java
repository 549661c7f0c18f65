/*
 * Receives Volley errors for a UserInfoActivity refresh request. onErrorResponse is empty, so this
 * listener takes no action on failures.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.UserInfoActivity;

public class UserInfoRefreshErrorListener implements Response.ErrorListener {

    final UserInfoActivity activity;

    public UserInfoRefreshErrorListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
