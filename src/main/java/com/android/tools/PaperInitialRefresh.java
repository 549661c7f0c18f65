/*
 * Posted 200 ms late by GroupPaperView.autoRefresh; run() starts the refresh, calling
 * PaperPtrHandler.onRefreshBegin.
 */
package com.android.tools;

class PaperInitialRefresh implements Runnable {
    final GroupPaperView paperView;

    PaperInitialRefresh(GroupPaperView paperView) {
        this.paperView = paperView;
    }
    @Override
    public void run() {
        paperView.ptrFrame.autoRefresh(true);
    }
}
