/*
 * Error callback for the phone payout confirm request; network failures are received and no action
 * is taken.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SilentErrorListener implements Response.ErrorListener {

	final MoneyTakePhoneConfirmListener owner;

	SilentErrorListener(MoneyTakePhoneConfirmListener outer) {
		owner = outer;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
	}
}
