/*
 * Error callback for a request made from the code entry screen. Its body is empty, so a failure
 * produces no message and no change of state.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.UserAuthEmailCodeActivity;

public class EmailCodeErrorListener implements Response.ErrorListener {
    
    final UserAuthEmailCodeActivity activity;

    public EmailCodeErrorListener(UserAuthEmailCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
