/*
 * Serves as both the success and the error callback of the appeal-records request. A status-0
 * reply hands its record list to the adapter and records the server clock. A parse failure or a
 * network error clears the adapter by passing null.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.AppealRecordModel;

import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Fills the appeal records of a teacher's paper and ends its refresh on every outcome.
 */
class TAppealRecordsListener implements Response.Listener<String>, Response.ErrorListener {
    final AppealRecordAdapter adapter;
    final PtrFrameLayout refreshLayout;

    TAppealRecordsListener(AppealRecordAdapter adapter, PtrFrameLayout refreshLayout) {
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onResponse(String response) {
        try {
            ServerResponse<List<AppealRecordModel>> result = new JsonParser().fromJson(response,
                    new TypeToken<ServerResponse<List<AppealRecordModel>>>() { }.getType());
            // A non-zero status leaves the adapter's records as they were.
            if (result.getStatus() == 0) {
                if (result.getServerTime() != 0) {
                    AppApplication.serverTime = result.getServerTime();
                }
                adapter.setAppealRecords(result.getData());
            }
        } catch (Exception e) {
            adapter.setAppealRecords(null);
        }
        // Runs after both the success and the catch path, so the refresh header always closes.
        refreshLayout.refreshComplete();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.setAppealRecords(null);
        refreshLayout.refreshComplete();
    }
}
