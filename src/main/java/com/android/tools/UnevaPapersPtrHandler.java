/*
 * Pull-to-refresh handler for the unevaluated-papers list. It allows a pull only at the list's
 * top, and on a pull it asks the view to fetch its papers.
 */
package com.android.tools;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class UnevaPapersPtrHandler implements PtrHandler {
    final UnevaPapersView papersView;

    UnevaPapersPtrHandler(UnevaPapersView papersView) {
        this.papersView = papersView;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // An empty adapter or a null list allows a pull before listView is read. Otherwise the
        // first row must be position 0 with its top at 0 px.
        return this.papersView.paperAdapter.getCount() == 0 || this.papersView.listView == null || (this.papersView.listView.getFirstVisiblePosition() == 0 && this.papersView.listView.getChildAt(0).getTop() == 0);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Loading goes through the view, which owns the request and its response and error
        // listeners.
        this.papersView.getPaperList();
    }
}
