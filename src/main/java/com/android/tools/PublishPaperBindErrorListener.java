/*
 * Volley error callback that holds the paper-publishing activity; its onErrorResponse body is
 * empty, so a failed bind request changes no state here.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.PublishPaperActivity;

public class PublishPaperBindErrorListener implements Response.ErrorListener {
    final PublishPaperActivity activity;

    public PublishPaperBindErrorListener(PublishPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
