package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback for the Alipay withdrawal POST. It keeps the confirm listener that created
 * it and takes no action on failure.
 */
class MoneyTakeAlipayErrorListener implements Response.ErrorListener {

    final MoneyTakeAlipayConfirmListener owner;

    MoneyTakeAlipayErrorListener(MoneyTakeAlipayConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
