/*
 * Volley error callback for the user amount request on the details screen; onErrorResponse is
 * empty, so a failure leaves the shown amount as it was.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.AmountDetailsActivity;

public class AmountDetailsUserErrorListener implements Response.ErrorListener {
    final AmountDetailsActivity activity;

    public AmountDetailsUserErrorListener(AmountDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
