package com.android.tools;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.mellevia.study.activity.ExercisesActivity;

/**
 * Volley error callback for the create-paper request; a failure changes no screen state.
 */
public class CreatePaperErrorListener implements Response.ErrorListener {
    final ExercisesActivity activity;

    public CreatePaperErrorListener(ExercisesActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
