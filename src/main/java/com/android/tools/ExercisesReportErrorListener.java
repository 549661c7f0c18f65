/*
 * Receives the Volley error callback for the question-report request; it keeps the activity, but
 * its handler does nothing.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.ExercisesActivity;

public class ExercisesReportErrorListener implements Response.ErrorListener {

    final ExercisesActivity activity;

    public ExercisesReportErrorListener(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override public void onErrorResponse(VolleyError error) {
    }

}
