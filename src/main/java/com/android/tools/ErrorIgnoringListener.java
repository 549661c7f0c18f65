/*
 * Volley error callback with an empty handler, so a failed request produces no reaction; the
 * ForgotPageHolder passed in is only stored.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorIgnoringListener implements Response.ErrorListener {
    final ForgotPageHolder owner;

    ErrorIgnoringListener(ForgotPageHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        //Ignore the error call.
    }
}
