/*
 * Receives the Volley error callback for the create-post request; it holds the activity, but its
 * handler does nothing.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.CreatePostActivity;

public class CreatePostErrorListener implements Response.ErrorListener {

    final CreatePostActivity activity;

    public CreatePostErrorListener(CreatePostActivity activity) {
        this.activity = activity;
    }

    @Override public void onErrorResponse(VolleyError error) {

    }

}
