/*
 * Lets a pull on the announcement list restart loading from page 1, but only when the list is
 * empty or scrolled to its top.
 */
package com.android.tools;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class AnnouncePtrHandler implements PtrHandler {
    final GroupAnnounceView announceView;

    AnnouncePtrHandler(GroupAnnounceView announceView) {
        this.announceView = announceView;
    }
    @Override
    public void onRefreshBegin(PtrFrameLayout arg1) {
        //下拉刷新
        announceView.page = 1;
        announceView.loadAnnounces(announceView.group.getId());
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout arg5, View arg6, View arg7) {
        // Since && binds tighter than ||, a list showing row 0 at top -12 is partly scrolled and
        // refuses the pull.
        if (announceView.adapter.getCount() == 0 || announceView.listView == null || announceView.listView.getFirstVisiblePosition() == 0 && announceView.listView.getChildAt(0).getTop() == 0) {
            return true;
        }
        return false;
    }

}
