/*
 * Loads the next announcement page when the bottom row shows, after page 1 has arrived and while
 * hasMore holds.
 */
package com.android.tools;

import android.widget.AbsListView;

class AnnounceScrollListener implements AbsListView.OnScrollListener {
    final GroupAnnounceView announceView;

    AnnounceScrollListener(GroupAnnounceView announceView) {
        this.announceView = announceView;
    }
    @Override
    public void onScroll(AbsListView view, int page, int pageCount, int total) {
            //翻页操作
            if (page + pageCount == total) {
                if (!announceView.firstPagePending && announceView.hasMore) {
                    announceView.loadAnnounces(announceView.group.getId());
                }
            }
    }

    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
    }
}
