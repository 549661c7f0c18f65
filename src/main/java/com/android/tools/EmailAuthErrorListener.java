/*
 * Error callback for the request that sends the email code. It takes no action, so the user is not
 * told of the failure.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmailAuthErrorListener implements Response.ErrorListener {
        final EmailAuthConfirmListener owner;

        EmailAuthErrorListener(EmailAuthConfirmListener owner) {
            this.owner = owner;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
        }
}
