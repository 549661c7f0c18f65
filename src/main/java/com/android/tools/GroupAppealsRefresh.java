/*
 * Runnable that GroupPaperAppealsView.refresh posts, on each call, to restart the pull frame's
 * refresh.
 */
package com.android.tools;

class GroupAppealsRefresh implements Runnable {
    final GroupPaperAppealsView appealsView;

    GroupAppealsRefresh(GroupPaperAppealsView appealsView) {
        this.appealsView = appealsView;
    }

    @Override
    public void run() {
        this.appealsView.refreshLayout.autoRefresh(true);
    }
}
