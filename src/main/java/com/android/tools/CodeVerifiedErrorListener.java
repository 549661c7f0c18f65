/*
 * Error callback for the code verification request. Its body is empty, so a failed request changes
 * nothing and shows nothing.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.UserAuthEmailCodeActivity;

public class CodeVerifiedErrorListener implements Response.ErrorListener {
    
    final UserAuthEmailCodeActivity activity;

    public CodeVerifiedErrorListener(UserAuthEmailCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
