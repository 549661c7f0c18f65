/*
 * Volley error callback for creating a forum; its onErrorResponse body is empty, so a failure
 * changes nothing here.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.CreateForumActivity;

public class CreateForumErrorListener implements Response.ErrorListener {

    final CreateForumActivity activity;

    public CreateForumErrorListener (CreateForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
