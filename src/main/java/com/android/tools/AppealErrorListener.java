/*
 * Receives the network error for the appeal request sent by AppealConfirmListener, which it holds
 * a reference to.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AppealErrorListener implements Response.ErrorListener {

    final AppealConfirmListener dialogListener;

    AppealErrorListener(AppealConfirmListener dialogListener1) {
        dialogListener = dialogListener1;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
