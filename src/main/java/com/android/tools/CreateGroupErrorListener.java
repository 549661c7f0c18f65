/*
 * Receives the Volley error callback for the create-group request; it keeps the activity
 * reference, but its handler does nothing when a request fails.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.CreateGroupActivity;

public class CreateGroupErrorListener implements Response.ErrorListener {

    final CreateGroupActivity activity;

    public CreateGroupErrorListener(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override public void onErrorResponse(VolleyError error) {

    }

}
