package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.GroupMoreActivity;

/**
 * A network error on a lock toggle turns the checkbox back (ApiRequest has closed the loading dialog).
 */
public class LockGroupErrorListener implements Response.ErrorListener {
    final GroupMoreActivity activity;

    public LockGroupErrorListener(GroupMoreActivity groupMoreActivity) {
        activity = groupMoreActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        GroupMoreActivity.getLockGroupCheckBox(activity).setChecked(!GroupMoreActivity.getLockGroupCheckBox(activity).isChecked());
    }
}
