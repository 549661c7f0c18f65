package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;

import java.util.List;

class PaperListResponseListener2 implements Response.Listener {
    final UnsubmitPapersView paperFragment;

    PaperListResponseListener2(UnsubmitPapersView rv) {
        this.paperFragment = rv;
    }

    public void handleResponse(String response) {
        try {
            ajp jsonParser = new ajp();
            ApiResponse paperList = (ApiResponse) jsonParser.a(response, new PaperListTypeToken3(this).getType());

            // Only status 0 replaces the items; any other status leaves the current list as it
            // was.
            if (paperList.getStatus() == 0) {
                if (paperList.getServerTime() != 0) {
                    AppApplication.serverTime = paperList.getServerTime();
                }
                this.paperFragment.paperAdapter.setItems((List) paperList.getData());
                AppApplication.serverTime = paperList.getServerTime();

            }

        } catch (Exception e) {
            // Any parse or cast failure empties the list rather than keeping stale items.
            this.paperFragment.paperAdapter.setItems(null);
        }
        // Runs on every path, success or failure, so c() is never skipped.
        paperFragment.refreshLayout.c();
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
