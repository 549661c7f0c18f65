/*
 * Volley error callback for the change-password request; its onErrorResponse body is empty, so a
 * failure changes no state and dismisses no dialog here.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.ChangePasswordActivity;

public class ChangePasswordErrorListener implements Response.ErrorListener {

    final ChangePasswordActivity activity;

    public ChangePasswordErrorListener (ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
