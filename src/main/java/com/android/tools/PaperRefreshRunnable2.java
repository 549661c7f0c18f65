package com.android.tools;

/**
 * Posted by startRefresh and run 200 ms later.
 */
class PaperRefreshRunnable2 implements Runnable {
    final GroupPaperView paperView;

    PaperRefreshRunnable2(GroupPaperView paperView) {
        this.paperView = paperView;
    }
    @Override
    public void run() {
        paperView.ptrFrame.autoRefresh(true);
    }
}
