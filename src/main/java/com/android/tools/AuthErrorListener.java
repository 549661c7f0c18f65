/*
 * Receives Volley errors for a UserAuthPhotoActivity request. onErrorResponse is empty, so this
 * listener takes no action on errors.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.UserAuthPhotoActivity;

public class AuthErrorListener implements Response.ErrorListener {

    final UserAuthPhotoActivity activity;

    public AuthErrorListener(UserAuthPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
