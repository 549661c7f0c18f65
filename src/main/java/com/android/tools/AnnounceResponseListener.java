/*
 * Parses one announcement page into GroupAnnounceView: page 1 replaces the list, later pages
 * append, and page and hasMore then advance. Whether parsing succeeds or fails, it ends the
 * refresh animation and sends a broadcast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.AnnounceModel;

import java.util.List;

class AnnounceResponseListener implements Response.Listener<String> {
    final GroupAnnounceView announceView ;

    AnnounceResponseListener(GroupAnnounceView announceView) {
        this.announceView = announceView ;
    }
    public void handleResponse(String response) {
        try {
            ServerResponse<List<AnnounceModel>> apiResult = new JsonParser().fromJson(response, new AnnounceListTypeToken(this).getType());
            // A nonzero status changes nothing but still reaches refreshComplete below.
            if (apiResult.getStatus() == 0) {
                if( apiResult.getServerTime() != 0 ) {
                    AppApplication.serverTime = apiResult.getServerTime() ;
                }
                if (announceView.page == 1) { //第一页
                    announceView.adapter.setAnnounces(apiResult.getData());
                    // Clearing this unlocks scroll paging in AnnounceScrollListener, which waits
                    // until page 1 has loaded.
                    announceView.firstPagePending = false ;
                } else {
                    announceView.adapter.appendAnnounces(apiResult.getData());
                }
                announceView.page++;
                // A full page of 30, the psize sent by loadAnnounces, means more may follow; e.g.
                // 30 items keep hasMore true, 12 items stop paging.
                if (apiResult.getData() != null && apiResult.getData().size() >= 30) {
                    announceView.hasMore = true;
                } else {
                    announceView.hasMore = false;
                }
            }
        } catch (Exception e) {
            // A parse failure empties the list and does not advance page.
            announceView.adapter.setAnnounces((List<AnnounceModel>) null);
        }
        announceView.ptrFrame.refreshComplete();
        //发送通知
        announceView.context.sendBroadcast(
                new Intent("com.pingshifen.student.group_detail_announce_refresh"));
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }
}
