/*
 * Volley error callback for loading the TAppeal exercise, bound to TAppealActivity through the
 * activity field.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.TAppealActivity;

public class TAppealLoadErrorListener implements Response.ErrorListener {
    final TAppealActivity activity;

    public TAppealLoadErrorListener(TAppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
