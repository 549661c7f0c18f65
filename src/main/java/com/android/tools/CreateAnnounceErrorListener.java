/*
 * Volley error callback for creating a group announcement; onErrorResponse is empty, so a failed
 * request changes nothing here.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.CreateAnnounceActivity;

public class CreateAnnounceErrorListener implements Response.ErrorListener {

    final CreateAnnounceActivity activity;

    public CreateAnnounceErrorListener (CreateAnnounceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
