/*
 * Receives Volley errors for a request made by the third registration screen and takes no action
 * on them. onErrorResponse has an empty body.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.Register3Activity;

public class Register3ErrorListener
implements Response.ErrorListener {
    final Register3Activity activity;

    public Register3ErrorListener(Register3Activity register3Activity) {
        this.activity = register3Activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
