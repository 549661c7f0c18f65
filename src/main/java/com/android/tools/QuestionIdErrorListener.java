package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.ExercisesActivity;

/**
 * Volley error callback for the question-id request; a failure changes no screen state.
 */
public class QuestionIdErrorListener implements Response.ErrorListener {
    final ExercisesActivity activity;

    public QuestionIdErrorListener(ExercisesActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
