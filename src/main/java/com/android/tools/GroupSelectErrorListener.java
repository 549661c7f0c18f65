/*
 * Volley error callback for the group list request: on any network error it only ends the
 * pull-to-refresh and leaves the shown groups as they are.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.GroupSelectActivity;

public class GroupSelectErrorListener implements Response.ErrorListener {
    final GroupSelectActivity activity;

    public GroupSelectErrorListener(GroupSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GroupSelectActivity.getPtrFrame(activity).refreshComplete();
    }
}
