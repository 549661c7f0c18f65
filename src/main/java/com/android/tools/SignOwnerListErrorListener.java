/*
 * When the member list request fails, clears the grid's students by passing null, which is what
 * the response listener also does when parsing throws.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.TSignActivity;

public class SignOwnerListErrorListener implements Response.ErrorListener {
    final TSignActivity activity;

    public SignOwnerListErrorListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TSignActivity.getGridAdapter(activity).setStudents(null);
    }
}
