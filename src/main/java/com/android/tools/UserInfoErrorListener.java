/*
 * Receives Volley errors for a UserInfoActivity request. onErrorResponse is empty, so errors get
 * no handling here.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.UserInfoActivity;

public class UserInfoErrorListener implements Response.ErrorListener {

    final UserInfoActivity activity;

    public UserInfoErrorListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
