/*
 * Receives Volley error callbacks for the second registration step's submit request and takes no
 * action on them. The body of onErrorResponse is empty.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class Register2SubmitErrorListener
implements Response.ErrorListener {
    final Register2SubmitClickListener presenter;

    Register2SubmitErrorListener(Register2SubmitClickListener register2SubmitClickListener) {
        this.presenter = register2SubmitClickListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
