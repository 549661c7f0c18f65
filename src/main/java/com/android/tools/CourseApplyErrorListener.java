/*
 * Volley error callback for the course application request; it keeps a reference to the
 * select-course screen in the activity field.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.SelectCourseActivity;

public class CourseApplyErrorListener implements Response.ErrorListener {
    final SelectCourseActivity activity;

    public CourseApplyErrorListener(SelectCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
