/*
 * Volley error callback that holds the question test activity; onErrorResponse has an empty body,
 * so a failed exercise fetch changes no state here.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.QuestionTestActivity;

public class QuestionTestLoadErrorListener implements Response.ErrorListener {
    final QuestionTestActivity activity;

    public QuestionTestLoadErrorListener(QuestionTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
