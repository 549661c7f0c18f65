/*
 * Receives Volley errors for the stop request without acting on them, so the form stays unstopped
 * and the bottom bar stays visible.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.TSignActivity;

public class SignStopErrorListener implements Response.ErrorListener {
    final TSignActivity activity;

    public SignStopErrorListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
