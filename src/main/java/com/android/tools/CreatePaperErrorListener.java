/*
 * Volley error callback that, unlike its siblings, holds a BaseActivity; the handler body is
 * empty, so failures change nothing.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.BaseActivity;

public class CreatePaperErrorListener implements Response.ErrorListener {
    final BaseActivity activity;

    public CreatePaperErrorListener(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
