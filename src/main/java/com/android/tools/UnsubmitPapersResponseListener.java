/*
 * Parses a successful paper-list response into the papers adapter, then ends the pull-to-refresh
 * indicator. The JSON is parsed as a server response that wraps a paper list, using the type
 * token. Only status 0 loads data, and the app-wide server time is updated when a nonzero value
 * arrives. Other statuses leave the adapter unchanged, and any exception during parsing or loading
 * clears it by passing null.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;

import java.util.List;

class UnsubmitPapersResponseListener implements Response.Listener {
    final UnsubmitPapersView papersView;

    UnsubmitPapersResponseListener(UnsubmitPapersView papersView) {
        this.papersView = papersView;
    }

    public void handleResponse(String response) {
        try {
            JsonParser jsonParser = new JsonParser();
            ServerResponse paperList = (ServerResponse) jsonParser.fromJson(response, new UnsubmitPapersTypeToken(this).getType());

            if (paperList.getStatus() == 0) {
                if (paperList.getServerTime() != 0) {
                    AppApplication.serverTime = paperList.getServerTime();
                }
                this.papersView.paperAdapter.setPapers((List) paperList.getData());

            }

        } catch (Exception e) {
            this.papersView.paperAdapter.setPapers(null);
        }
        // Runs on every path, success or failure, so refreshComplete() is never skipped.
        papersView.refreshLayout.refreshComplete();
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
