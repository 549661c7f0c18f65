/*
 * Parses the paper list response and replaces the adapter contents in one step, as this list is
 * not paged; whether parsing succeeds or fails, it ends the refresh and sends a broadcast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.PaperModel;

import java.util.List;

class PaperResponseListener implements Response.Listener<String> {
    final GroupPaperView paperView ;

    PaperResponseListener(GroupPaperView paperView) {
        this.paperView = paperView ;
    }
    public void handleResponse(String response) {
        try {
            ServerResponse<List<PaperModel>> apiResult = new JsonParser().fromJson(response, new GroupPaperListTypeToken(this).getType());
            // A nonzero status leaves the current papers shown.
            if (apiResult.getStatus() == 0) {
                // A zero server time is skipped, so the value GroupPaperItemClickListener compares
                // deadlines with is not reset to 0 here.
                if( apiResult.getServerTime() != 0 ) {
                    AppApplication.serverTime = apiResult.getServerTime() ;
                }
                paperView.adapter.setPapers(apiResult.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure prints the trace and empties the list.
            paperView.adapter.setPapers((List<PaperModel>) null);
        }
        paperView.ptrFrame.refreshComplete();
        //发送广播
        paperView.context.sendBroadcast(
                new Intent("com.pingshifen.student.group_detail_paper_refresh"));
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }
}
