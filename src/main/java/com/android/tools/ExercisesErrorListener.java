/*
 * Receives the Volley error callback for the exercises request; it keeps the activity, but its
 * handler does nothing.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.ExercisesActivity;

public class ExercisesErrorListener implements Response.ErrorListener {

    final ExercisesActivity activity;

    public ExercisesErrorListener(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override public void onErrorResponse(VolleyError error) {
    }

}
