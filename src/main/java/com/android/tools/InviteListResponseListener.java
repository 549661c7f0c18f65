/*
 * Handles one page of the invite list. Page 1 replaces the adapter contents and later pages
 * append. The page counter then advances and the refreshing flag records whether a full page
 * arrived. Ending the refresh happens on every path, including failures.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.InviteDetailsActivity;
import com.mellevia.study.data.model.InviteListModel;

public class InviteListResponseListener implements Response.Listener {
    final InviteDetailsActivity activity;

    public InviteListResponseListener(InviteDetailsActivity activity) {
        this.activity = activity;
    }

    public void handleListResponse(String response) {
        try {
            ServerResponse<InviteListModel> data = new JsonParser().fromJson(response, new InviteListTypeToken(this).getType());
            if (data.getStatus() == 0) {
                if (data.getServerTime() != 0) {
                    AppApplication.serverTime = data.getServerTime();
                }
                // Page 1 comes from a pull-to-refresh, which resets the page before loading.
                if (InviteDetailsActivity.getPage(activity) == 1) {
                    InviteDetailsActivity.getAdapter(activity).setInvites(data.getData() == null ? null : data.getData().getMyInviteUsers());
                    // Cleared on every first page; InviteDetailsScrollListener requires this flag
                    // to be false before it loads more.
                    InviteDetailsActivity.setHasMore(activity, false);
                } else if (data.getData() != null) {
                    InviteDetailsActivity.getAdapter(activity).appendInvites(data.getData().getMyInviteUsers());
                }
                // Advances after each status-0 response, even one with no data.
                InviteDetailsActivity.nextPage(activity);
                // A page is full at 30 users. For example, 30 entries set refreshing to true,
                // which lets scrolling to the end fetch the next page, while 12 entries or null
                // data set it to false and stop further loads.
                if (data.getData() == null || data.getData().getMyInviteUsers().size() < 30) {
                    InviteDetailsActivity.setRefreshing(activity, false);
                } else {
                    InviteDetailsActivity.setRefreshing(activity, true);
                }
            }
        } catch (Exception e) {
            // Any parse or data failure empties the list, whatever page was requested.
            InviteDetailsActivity.getAdapter(activity).setInvites(null);
        }
        InviteDetailsActivity.getRefreshLayout(activity).refreshComplete();
    }

    @Override
    public void onResponse(Object response) {
        handleListResponse((String) response);
    }
}
