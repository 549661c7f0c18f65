/*
 * Volley error callback for submitting a TAppeal, bound to TAppealActivity through the activity
 * field.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.TAppealActivity;

public class TAppealSubmitErrorListener implements Response.ErrorListener {
    final TAppealActivity activity;

    public TAppealSubmitErrorListener(TAppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
