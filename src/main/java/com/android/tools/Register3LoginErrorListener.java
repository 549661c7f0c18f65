/*
 * Receives Volley errors for the third registration screen's login request and does nothing with
 * them. onErrorResponse is empty.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.Register3Activity;

public class Register3LoginErrorListener
implements Response.ErrorListener {
    final Register3Activity activity;

    public Register3LoginErrorListener(Register3Activity register3Activity) {
        this.activity = register3Activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
