/*
 * Volley error callback bound to an ExercisesAnswerActivity; onErrorResponse reads nothing from
 * the error, so a failed request changes neither the activity nor shared state.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.ExercisesAnswerActivity;

public class AnswerCompleteErrorListener implements Response.ErrorListener {
    final ExercisesAnswerActivity activity;

    public AnswerCompleteErrorListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }


    /**
     * The activity reference is stored but not read here.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
