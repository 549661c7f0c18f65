/*
 * Receives Volley errors for the course list request and takes no action on them. onErrorResponse
 * has an empty body.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.SelectCourseActivity;

public class SelectCourseErrorListener
implements Response.ErrorListener {
    final SelectCourseActivity activity;

    public SelectCourseErrorListener(SelectCourseActivity selectCourseActivity) {
        this.activity = selectCourseActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
