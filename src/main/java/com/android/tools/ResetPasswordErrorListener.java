/*
 * Receives Volley errors for the password reset request and takes no action on them.
 * onErrorResponse has an empty body.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.ResetPasswordActivity;

public class ResetPasswordErrorListener
implements Response.ErrorListener {
    final ResetPasswordActivity activity;

    public ResetPasswordErrorListener(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
