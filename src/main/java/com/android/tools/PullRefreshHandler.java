package com.android.tools;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class PullRefreshHandler implements clm {
    final UnsubmitPapersView paperFragment;

    PullRefreshHandler(UnsubmitPapersView rv) {
        this.paperFragment = rv;
    }

    @Override
    public void a(PtrFrameLayout frame) {
        // Fires the paper list request; the response listeners then update the adapter.
        paperFragment.getPaperList();
    }

    @Override
    public boolean a(PtrFrameLayout frame, View content, View header) {
        // Allows a pull only when the adapter is empty, the list is null, or the first row is
        // fully at the top. && binds tighter than ||.
        return paperFragment.paperAdapter.getCount() == 0 ||
                paperFragment.listView == null || paperFragment.listView.getFirstVisiblePosition() == 0
                && paperFragment.listView.getChildAt(0).getTop() == 0;// First item is the first child && Its top pixel are on the top.
    }
}
