/*
 * When a sign-in records request fails, ends the pull-to-refresh so the layout leaves its
 * refreshing state; the grid keeps the data it already had.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.TSignActivity;

public class SignInfoErrorListener implements Response.ErrorListener {
    final TSignActivity activity;

    public SignInfoErrorListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TSignActivity.getRefreshLayout(activity).refreshComplete();
    }
}
