/*
 * Volley error callback tied to an ExercisesActivity; the handler body is empty, so a failed
 * paper-list request changes nothing on screen.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.ExercisesActivity;

public class PaperListErrorListener implements Response.ErrorListener {
    final ExercisesActivity activity;

    public PaperListErrorListener(ExercisesActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
