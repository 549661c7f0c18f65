package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PaperErrorListener implements Response.ErrorListener {
    final UnsubmitPapersView paperFragment;

    PaperErrorListener(UnsubmitPapersView rv) {
        this.paperFragment = rv;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any network error empties the list, the same as a failed parse does.
        this.paperFragment.paperAdapter.setPapers(null);
        paperFragment.refreshLayout.refreshComplete();
    }
}
