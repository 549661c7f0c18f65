/*
 * On any Volley error for the unevaluated-papers request, empties the paper list and ends the pull
 * refresh.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

class UnevaPapersErrorListener implements Response.ErrorListener {
    final UnevaPapersView papersView;

    UnevaPapersErrorListener(UnevaPapersView papersView) {
        this.papersView = papersView;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        this.papersView.paperAdapter.setPapers((List) null);
        // Ending the refresh here retracts the header, since no success callback will follow this
        // failure.
        this.papersView.refreshLayout.refreshComplete();
    }
}
