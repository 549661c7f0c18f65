package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.ExercisesVosActivity;

/**
 * Error callback for the question-correct report; a failure changes no screen state.
 */
public class LoadQuestionErrorListener implements Response.ErrorListener {
    final ExercisesVosActivity activity;

    public LoadQuestionErrorListener(ExercisesVosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
