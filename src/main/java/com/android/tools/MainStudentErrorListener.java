package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.MainStudentActivity;

/**
 * Errors are ignored: no message is shown and the activity state is unchanged.
 */
public class MainStudentErrorListener implements Response.ErrorListener{
    final MainStudentActivity activity;
    public MainStudentErrorListener(MainStudentActivity activity){
        this.activity=activity;
    }
    /**
     * Callback method that an error has been occurred with the provided error code and optional
     * user-readable message.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
