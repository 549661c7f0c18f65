/*
 * Connects pull-to-refresh to the papers view: starting a refresh requests the paper list, and
 * checkCanDoRefresh decides when a pull is allowed.
 */
package com.android.tools;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {
    final UnsubmitPapersView papersView;

    PullRefreshHandler(UnsubmitPapersView papersView) {
        this.papersView = papersView;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        papersView.getPaperList();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // && binds tighter than ||. A pull is allowed when the adapter is empty, when the list is
        // null, or when the first item is at the top.
        return papersView.paperAdapter.getCount() == 0 ||
                papersView.listView == null || papersView.listView.getFirstVisiblePosition() == 0
                && papersView.listView.getChildAt(0).getTop() == 0;// First item is the first child && Its top pixel are on the top.
    }
}
