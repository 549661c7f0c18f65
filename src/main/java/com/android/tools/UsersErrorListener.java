/*
 * When the member list request fails, empties the member grid and ends the pull-to-refresh, the
 * same as the response listener does when parsing throws.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.TUsersActivity;

public class UsersErrorListener implements Response.ErrorListener {
    final TUsersActivity activity;

    public UsersErrorListener(TUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TUsersActivity.getAdapter(activity).setStudents(null);
        TUsersActivity.getRefreshLayout(activity).refreshComplete();
    }
}
