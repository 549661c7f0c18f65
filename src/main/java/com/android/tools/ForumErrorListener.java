/*
 * Volley error callback for the forum list request, bound to the select-forum screen through the
 * activity field.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.SelectForumActivity;

public class ForumErrorListener implements Response.ErrorListener {
    final SelectForumActivity activity;

    public ForumErrorListener(SelectForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
