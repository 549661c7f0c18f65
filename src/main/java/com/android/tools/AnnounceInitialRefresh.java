/*
 * Posted 200 ms late by GroupAnnounceView.autoRefresh; run() starts the header animation, which
 * triggers AnnouncePtrHandler.onRefreshBegin.
 */
package com.android.tools;

class AnnounceInitialRefresh implements Runnable {
    final GroupAnnounceView announceView;

    AnnounceInitialRefresh(GroupAnnounceView announceView) {
        this.announceView = announceView;
    }
    @Override
    public void run() {
        announceView.ptrFrame.autoRefresh(true);
    }
}
