/*
 * Volley error callback for the school list request, bound to the select-school screen through the
 * activity field.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.SelectSchoolActivity;

public class SchoolErrorListener implements Response.ErrorListener {
    final SelectSchoolActivity activity;

    public SchoolErrorListener(SelectSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
