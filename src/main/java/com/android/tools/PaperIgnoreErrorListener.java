/*
 * Error callback for the answer-card request that leaves the paper list and the refresh header
 * untouched.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PaperIgnoreErrorListener implements Response.ErrorListener {
    final GroupPaperView paperView ;

    PaperIgnoreErrorListener(GroupPaperView paperView) {
        this.paperView = paperView ;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
