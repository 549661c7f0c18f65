/*
 * Volley error callback for the invite-code bind request; its body is empty, so a network error
 * does nothing here.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.InviteCodeActivity;

public class InviteCodeErrorListener implements Response.ErrorListener {
    final InviteCodeActivity activity;

    public InviteCodeErrorListener(InviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
