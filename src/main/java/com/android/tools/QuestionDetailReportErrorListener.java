/*
 * Volley error callback that holds the question detail activity; onErrorResponse has an empty
 * body, so a failed error report changes no state here.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.QuestionDetailActivity;

public class QuestionDetailReportErrorListener implements Response.ErrorListener {
    final QuestionDetailActivity activity;

    public QuestionDetailReportErrorListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
