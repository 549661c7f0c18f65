/*
 * When the record request fails, it empties the adapter with setRecords(null) and ends the
 * pull-to-refresh state. This is the same reset the response listener uses when parsing throws.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.AmountDetailsActivity;

public class AmountDetailsLoadErrorListener implements Response.ErrorListener {
    final AmountDetailsActivity activity;

    public AmountDetailsLoadErrorListener(AmountDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AmountDetailsActivity.getAdapter(this.activity).setRecords(null);
        AmountDetailsActivity.getPtrFrame(this.activity).refreshComplete();
    }
}
