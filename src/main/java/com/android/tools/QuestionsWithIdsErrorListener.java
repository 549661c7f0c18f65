package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.ExercisesVosActivity;

/**
 * Error callback for the questions-by-id request; a failure changes no screen state.
 */
public class QuestionsWithIdsErrorListener implements Response.ErrorListener {
    final ExercisesVosActivity activity;

    public QuestionsWithIdsErrorListener(ExercisesVosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
