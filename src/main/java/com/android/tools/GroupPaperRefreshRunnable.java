/*
 * Posted 200 ms late by GroupPaperView.startRefresh; run() starts the refresh, calling
 * PaperPtrHandler.onRefreshBegin.
 */
package com.android.tools;

class GroupPaperRefreshRunnable implements Runnable {
    final GroupPaperView paperView;

    GroupPaperRefreshRunnable(GroupPaperView paperView) {
        this.paperView = paperView;
    }
    @Override
    public void run() {
        paperView.ptrFrame.autoRefresh(true);
    }
}
