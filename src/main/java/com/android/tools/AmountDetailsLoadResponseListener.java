/*
 * Applies one page of amount records to the details screen. Page 1 replaces the adapter contents
 * and later pages are appended. A full page sets the flag that lets scrolling fetch more, and in
 * every case the pull-to-refresh frame is told the refresh is complete.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.AmountDetailsActivity;
import com.mellevia.study.data.model.AmountRecordModel;

import java.util.List;

public class AmountDetailsLoadResponseListener
        implements Response.Listener<String> {
    final AmountDetailsActivity activity;

    public AmountDetailsLoadResponseListener(AmountDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String jsonString) {
        try {
            ServerResponse<List<AmountRecordModel>> response =
                    new JsonParser().fromJson(jsonString,
                            new AmountDetailsLoadTypeToken(this).getType());
            if (response.getStatus() == 0) {
                if (response.getServerTime() != 0) {
                    // update the server time only when the response carries one
                    AppApplication.serverTime = response.getServerTime();
                }

                // AmountDetailsRefreshHandler sets page 1 before loading, so a refresh replaces
                // the list. Only this branch clears the loading flag.
                if (AmountDetailsActivity.getPage(activity) == 1) {
                    AmountDetailsActivity.getAdapter(this.activity).setRecords(response.getData());
                    AmountDetailsActivity.setLoading(this.activity, false);
                } else {
                    AmountDetailsActivity.getAdapter(this.activity).appendRecords(response.getData());
                }

                AmountDetailsActivity.onDataLoaded(this.activity);

                // Twenty or more records mean another page may follow: 20 records give hasMore
                // true, while 13 records or null data give false.
                if (response.getData() != null && response.getData().size() >= 20) {
                    // there is more data to be loaded
                    AmountDetailsActivity.setHasMore(this.activity, true);
                } else {
                    AmountDetailsActivity.setHasMore(this.activity, false);
                }
            }
        } catch (Exception ex) {
            // Any exception, such as a reply that does not parse, leaves the list empty.
            AmountDetailsActivity.getAdapter(this.activity).setRecords(null);
        }

        // Runs after success, after a non-zero status and after an exception alike, so the refresh
        // indicator always stops.
        AmountDetailsActivity.getPtrFrame(this.activity).refreshComplete();
    }
}
