/*
 * Lets a pull on the paper list request the user's submitted answers for the group, but only when
 * the list is empty or at its top.
 */
package com.android.tools;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PaperPtrHandler implements PtrHandler {
    final GroupPaperView paperView;

    PaperPtrHandler(GroupPaperView paperView) {
        this.paperView = paperView;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout arg1) {
        paperView.loadPaperReviews(paperView.group.getId());
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout arg5, View arg6, View arg7) {
        // && binds first: row 0 at top -12 counts as scrolled, so the pull is refused.
        if (paperView.adapter.getCount() == 0 || paperView.listView == null || paperView.listView.getFirstVisiblePosition() == 0 && paperView.listView.getChildAt(0).getTop() == 0) {
            return true;
        }
        return false;
    }

}
