/*
 * Volley error callback that holds the question-selection publishing activity; onErrorResponse has
 * an empty body, so a failed chapter load changes no state here.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.PublishPaperVosActivity;

public class PublishPaperVosLoadErrorListener implements Response.ErrorListener {
    final PublishPaperVosActivity activity;

    public PublishPaperVosLoadErrorListener(PublishPaperVosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
