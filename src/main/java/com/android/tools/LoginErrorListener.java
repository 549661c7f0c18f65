/*
 * Volley error callback for the login request; its body is empty, so a network error shows no
 * message and leaves the screen as it is.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.LoginActivity;

public class LoginErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
