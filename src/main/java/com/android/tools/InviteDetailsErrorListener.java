/*
 * Volley error callback for the invite list: it clears the adapter and stops the refresh, so a
 * failed load shows an empty list with the spinner off.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.InviteDetailsActivity;

public class InviteDetailsErrorListener implements Response.ErrorListener {
    final InviteDetailsActivity activity;

    public InviteDetailsErrorListener(InviteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        InviteDetailsActivity.getAdapter(activity).setInvites(null);
        InviteDetailsActivity.getRefreshLayout(activity).refreshComplete();
    }
}
