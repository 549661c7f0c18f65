/*
 * Loads the next forum page when the bottom row becomes visible, after page 1 arrived and while
 * hasMore holds.
 */
package com.android.tools;

import android.widget.AbsListView;

class ForumScrollListener implements AbsListView.OnScrollListener {
    final GroupForumView forumView;
    ForumScrollListener(GroupForumView forumView) {
        this.forumView = forumView;
    }
    @Override
    public void onScroll(AbsListView view, int page, int pageCount, int total) {

            //翻页操作
            if (page + pageCount == total) {
                if (!forumView.firstPagePending && forumView.hasMore) {
                    forumView.loadForums(forumView.group.getForum().getId());
                }
            }
    }

    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
    }
}
