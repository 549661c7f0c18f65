/*
 * Drives pull-to-refresh for the paper's answer form list. onRefreshBegin queues a GET for the
 * current paper's answers, with one TPaperAnswersObjListener passed as both the success and the
 * error listener. checkCanDoRefresh allows a pull only when the list is empty, missing, or
 * scrolled to its top.
 */
package com.android.tools;

import com.android.volley.Request;
import android.view.View;

import com.mellevia.study.activity.TGroupPaperFormsObjActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class PaperPullHandler implements PtrHandler{
    final TGroupPaperFormsObjActivity activity;

    public PaperPullHandler(TGroupPaperFormsObjActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads the paper's answer forms; the listener ends the refresh.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        TPaperAnswersObjListener listener = new TPaperAnswersObjListener(TGroupPaperFormsObjActivity.getListAdapter(activity), frame);
        // The paper id is appended directly to tPaperAnswersUrl, and the activity's class name is
        // passed as the request tag.
        RequestQueueHelper.addToQueue(new ApiRequest(Request.Method.GET, AppConfig.tPaperAnswersUrl + TGroupPaperFormsObjActivity.getPaper(activity).getId(),
                ApiUrlBuilder.createParams(), listener, listener, true), TGroupPaperFormsObjActivity.class.getName());
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Because && binds tighter than ||, the first-visible-position check and the first child's
        // top check pair together: a pull is allowed only when row 0 is visible with its top at 0.
        return TGroupPaperFormsObjActivity.getListAdapter(activity).getCount() == 0
                || TGroupPaperFormsObjActivity.getListView(activity) == null || TGroupPaperFormsObjActivity.getListView(activity)
                .getFirstVisiblePosition() == 0
                && TGroupPaperFormsObjActivity.getListView(activity).getChildAt(0).getTop() == 0;
    }
}
