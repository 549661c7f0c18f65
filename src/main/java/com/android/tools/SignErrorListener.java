package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.TSignActivity;

/**
 * Receives Volley errors for a sign-in request and takes no action, so the screen stays as it was
 * before the request.
 */
public class SignErrorListener implements Response.ErrorListener {
    final TSignActivity activity;

    public SignErrorListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
