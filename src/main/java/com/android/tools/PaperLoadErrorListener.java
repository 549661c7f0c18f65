/*
 * Handles a failed paper list request by emptying the list and ending the refresh animation.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.data.model.PaperModel;

import java.util.List;

class PaperLoadErrorListener implements Response.ErrorListener {
    final GroupPaperView paperView ;
    PaperLoadErrorListener(GroupPaperView paperView) {
        this.paperView = paperView ;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Null clears the adapter instead of keeping papers from an earlier load.
        paperView.adapter.setPapers((List<PaperModel>) null);
        paperView.ptrFrame.refreshComplete();
    }
}
