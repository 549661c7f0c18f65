/*
 * Volley error callback that holds a GroupMoreActivity but has an empty handler, so a failed
 * request causes no UI change from this class.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.GroupMoreActivity;

public class ExitGroupErrorListener implements Response.ErrorListener {
    final GroupMoreActivity activity;

    public ExitGroupErrorListener(GroupMoreActivity groupMoreActivity) {
        activity = groupMoreActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
