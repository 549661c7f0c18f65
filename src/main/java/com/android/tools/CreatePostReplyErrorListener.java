/*
 * Receives the Volley error callback for the post-reply request; it stores the activity, but its
 * handler does nothing on failure.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.CreatePostReplyActivity;

public class CreatePostReplyErrorListener implements Response.ErrorListener {

    final CreatePostReplyActivity activity;

    public CreatePostReplyErrorListener(CreatePostReplyActivity activity) {
        this.activity = activity;
    }

    @Override public void onErrorResponse(VolleyError error) {

    }

}
