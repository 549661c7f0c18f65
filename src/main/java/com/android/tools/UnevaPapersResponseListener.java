package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.UnevaPapersModel;

import java.util.List;

class UnevaPapersResponseListener implements Response.Listener {
    final UnevaPapersView papersView;

    UnevaPapersResponseListener(UnevaPapersView papersView) {
        this.papersView = papersView;
    }

    @Override
    public void onResponse(Object arg0) {
        // The request delivers the response body as a String.
        handleResponse((String) arg0);
    }

    public void handleResponse(String r) {
        try {
            ServerResponse<List<UnevaPapersModel>> response = (ServerResponse) new JsonParser().fromJson(r, new UnevaPapersListType(this).getType());
            // Only status 0 replaces the list. Any other status leaves the adapter unchanged.
            if (response.getStatus() == 0) {
                // keep the application's clock in sync with the server time
                if (response.getServerTime() != 0) {
                    AppApplication.serverTime = response.getServerTime();
                }
                this.papersView.paperAdapter.setUnevaluatedPapers((List) response.getData());
            }
        } catch (Exception e) {
            // A body that fails to parse or cast empties the list.
            this.papersView.paperAdapter.setPapers((List) null);
        }
        // Runs on every outcome, so the refresh header never stays up.
        this.papersView.refreshLayout.refreshComplete();
    }
}
