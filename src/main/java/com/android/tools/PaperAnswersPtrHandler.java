/*
 * Pull-to-refresh handler for the answers awaiting evaluation. A pull empties the list and then
 * GETs the unevaluated answers for the view's paper id.
 */
package com.android.tools;

import com.android.volley.Request;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PaperAnswersPtrHandler implements PtrHandler {
    final PaperAnswersView answersView;

    PaperAnswersPtrHandler(PaperAnswersView answersView) {
        this.answersView = answersView;
    }

    /**
     * A pull clears the list and loads the answers not yet evaluated; the listener ends the refresh.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Clearing first means stale rows are not shown while the request is in flight, and
        // checkCanDoRefresh then sees a count of 0.
        this.answersView.answerAdapter.setAnswerForms(null);
        // The listener gets both the adapter and the frame and is passed as the success and the
        // error callback.
        TPaperAnswersListener listener = new TPaperAnswersListener(this.answersView.answerAdapter, this.answersView.refreshLayout);
        RequestQueueHelper.addToQueue(new ApiRequest(Request.Method.GET, AppConfig.tUnevaPaperAnswersUrl + this.answersView.paperModel.getId(),
                ApiUrlBuilder.createParams(), listener, listener, true), PaperAnswersView.class.getSimpleName());
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // An empty adapter or a null list always allows a pull. Otherwise the first visible row
        // must be position 0 with its top at 0 px.
        return this.answersView.answerAdapter.getCount() == 0 || this.answersView.listView == null || (this.answersView.listView.getFirstVisiblePosition() == 0 && this.answersView.listView.getChildAt(0).getTop() == 0);
    }
}
