/*
 * Parses the school search reply into a SchoolListResponse and puts its schools in the
 * select-school adapter when the status is zero.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.activity.SelectSchoolActivity;

public class SchoolResponseListener implements Response.Listener {

    final SelectSchoolActivity activity;

    public SchoolResponseListener(SelectSchoolActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response) {
        try {
            JsonParser parser = new JsonParser();
            SchoolListResponse listResponse = parser.fromJson(response, SchoolListResponse.class);
            if(listResponse.getStatus() == 0) {
                // On a nonzero status the adapter keeps its earlier results.
                SelectSchoolActivity.getAdapter(activity).setItems(listResponse.getSchools());
            }
        } catch (Exception e) {
            // A parse failure clears the list by passing null.
            SelectSchoolActivity.getAdapter(activity).setItems(null);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
