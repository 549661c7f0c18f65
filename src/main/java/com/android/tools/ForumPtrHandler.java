/*
 * Lets a pull on the forum list reload from page 1 using the group's forum id, but only when the
 * list is empty or at its top.
 */
package com.android.tools;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ForumPtrHandler implements PtrHandler {
    final GroupForumView forumView;

    ForumPtrHandler(GroupForumView forumView) {
        this.forumView = forumView;
    }
    @Override
    public void onRefreshBegin(PtrFrameLayout arg1) {
        forumView.page = 1;
        forumView.loadForums(forumView.group.getForum().getId());
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout arg5, View arg6, View arg7) {
        // && binds first: row 0 visible with top -12 counts as scrolled, so the pull is refused.
        if (forumView.adapter.getCount() == 0 || forumView.listView == null || forumView.listView.getFirstVisiblePosition() == 0 && forumView.listView.getChildAt(0).getTop() == 0) {
            return true;
        }
        return false;
    }

}
