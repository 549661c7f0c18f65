/*
 * Handles a failed announcement request by emptying the list and ending the refresh animation.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.data.model.AnnounceModel;

import java.util.List;

class AnnounceErrorListener implements Response.ErrorListener {
    final GroupAnnounceView announceView ;

    AnnounceErrorListener(GroupAnnounceView announceView) {
        this.announceView = announceView ;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error leaves page and hasMore unchanged; only the shown list and the header are
        // reset.
        announceView.adapter.setAnnounces((List<AnnounceModel>) null);
        announceView.ptrFrame.refreshComplete();
    }
}
