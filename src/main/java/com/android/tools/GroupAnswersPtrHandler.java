/*
 * Pull-to-refresh handler for the group answers list. A pull sends a GET for the paper's answers,
 * and a pull is allowed only while the list is at its top.
 */
package com.android.tools;

import com.android.volley.Request;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class GroupAnswersPtrHandler implements PtrHandler {
    final GroupPaperAnswersView answersView;

    GroupAnswersPtrHandler(GroupPaperAnswersView answersView) {
        this.answersView = answersView;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A new listener is built for each refresh and handed both the adapter and the frame. It
        // serves as both the success and the error callback of the request.
        TPaperAnswersListener listener = new TPaperAnswersListener(this.answersView.answerAdapter, this.answersView.refreshLayout);
        RequestQueueHelper.addToQueue(new ApiRequest(Request.Method.GET, AppConfig.tPaperAnswersUrl + this.answersView.paperModel.getId(),
                ApiUrlBuilder.createParams(), listener, listener, true), GroupPaperAnswersView.class.getSimpleName());
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The checks run in short-circuit order. An empty adapter or a null list allows the pull
        // before listView is read; otherwise the first visible row must be position 0 with its top
        // at 0 px.
        return this.answersView.answerAdapter.getCount() == 0 || this.answersView.listView == null || (this.answersView.listView.getFirstVisiblePosition() == 0 && this.answersView.listView.getChildAt(0).getTop() == 0);
    }
}
