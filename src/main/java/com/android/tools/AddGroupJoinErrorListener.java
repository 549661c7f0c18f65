/*
 * Volley error callback for the group-join request; its onErrorResponse body is empty, so a
 * failure changes no state here.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.AddGroupActivity;

public class AddGroupJoinErrorListener implements Response.ErrorListener {

    final AddGroupActivity activity;

    public AddGroupJoinErrorListener (AddGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
