/*
 * Loads the member list for the sign-in grid, then starts the next request in the chain. On status
 * 0 it fills the grid with the members and only then loads the sign records for the current form,
 * so the members are already in place when the records arrive. Any parse or update exception
 * empties the grid.
 */
package com.android.tools;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TSignActivity;
import com.mellevia.study.data.model.OwnerModel;

import java.util.List;

public class SignOwnerListResponseListener implements Response.Listener<String> {
    final TSignActivity activity;

    public SignOwnerListResponseListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        try {
            Gson gson = new Gson();
            ServerResponse<List<OwnerModel>> apiResponse = gson.fromJson(response,
                    new OwnerListResponseType(this).getType());
            // A nonzero status does nothing: the grid keeps its current students and no records
            // request is made.
            if (apiResponse.getStatus() == 0) {
                if (apiResponse.getServerTime() != 0)
                    AppApplication.serverTime = apiResponse.getServerTime();
                TSignActivity.getGridAdapter(activity).setStudents(apiResponse.getData());
                TSignActivity.loadRecordsFor(activity, TSignActivity.getSignInForm(activity).getId());
            }
        } catch (Exception e) {
            TSignActivity.getGridAdapter(activity).setStudents(null);
        }
    }
}
