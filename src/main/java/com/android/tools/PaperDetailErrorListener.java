/*
 * Volley error callback tied to an ExercisesAnswerActivity; onErrorResponse is empty, so a failed
 * paper-detail request leaves the activity unchanged.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.ExercisesAnswerActivity;

public class PaperDetailErrorListener implements Response.ErrorListener {
    final ExercisesAnswerActivity activity;

    public PaperDetailErrorListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
