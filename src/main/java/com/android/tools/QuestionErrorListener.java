/*
 * Volley error callback for the question list request, bound to the select-question screen through
 * the activity field.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.SelectQuestionActivity;

public class QuestionErrorListener implements Response.ErrorListener {
    final SelectQuestionActivity activity;

    public QuestionErrorListener(SelectQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
