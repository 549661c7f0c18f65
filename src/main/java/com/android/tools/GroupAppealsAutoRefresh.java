/*
 * Runnable that GroupPaperAppealsView posts once, on first load, to start a refresh of its pull
 * frame.
 */
package com.android.tools;

class GroupAppealsAutoRefresh implements Runnable {
    final GroupPaperAppealsView appealsView;

    GroupAppealsAutoRefresh(GroupPaperAppealsView appealsView) {
        this.appealsView = appealsView;
    }

    @Override
    public void run() {
        this.appealsView.refreshLayout.autoRefresh(true);
    }
}
