/*
 * Pull-to-refresh handler for a paper's appeal list. A pull sends a GET for the appeal records of
 * that paper id, and a pull is allowed only while the list is at its top.
 */
package com.android.tools;

import com.android.volley.Request;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class GroupAppealsPtrHandler implements PtrHandler {
    final GroupPaperAppealsView appealsView;

    GroupAppealsPtrHandler(GroupPaperAppealsView appealsView) {
        this.appealsView = appealsView;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // One listener is created per refresh and holds the adapter and the frame. It is passed as
        // both the response and the error callback.
        TAppealRecordsListener listener = new TAppealRecordsListener(this.appealsView.appealAdapter, this.appealsView.refreshLayout);
        RequestQueueHelper.addToQueue(new ApiRequest(Request.Method.GET, AppConfig.tAppealRecordsByPidUrl + this.appealsView.paperModel.getId(),
                ApiUrlBuilder.createParams(), listener, listener, true), GroupPaperAppealsView.class.getSimpleName());
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // An empty adapter or a null list allows a pull before listView is dereferenced. Otherwise
        // the first row must be at position 0 with its top edge at 0 px.
        return this.appealsView.appealAdapter.getCount() == 0 || this.appealsView.listView == null || (this.appealsView.listView.getFirstVisiblePosition() == 0 && this.appealsView.listView.getChildAt(0).getTop() == 0);
    }
}
