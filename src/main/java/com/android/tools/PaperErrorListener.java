/*
 * Handles a failed paper-list request: it passes null to the adapter's setPapers and ends the
 * pull-to-refresh indicator.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PaperErrorListener implements Response.ErrorListener {
    final UnsubmitPapersView papersView;

    PaperErrorListener(UnsubmitPapersView papersView) {
        this.papersView = papersView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.papersView.paperAdapter.setPapers(null);
        papersView.refreshLayout.refreshComplete();
    }
}
