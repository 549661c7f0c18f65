/*
 * Posted 200 ms late by GroupAnnounceView.startRefresh; run() animates the header and so triggers
 * AnnouncePtrHandler.onRefreshBegin.
 */
package com.android.tools;

class AnnounceRefreshRunnable implements Runnable {
    final GroupAnnounceView announceView;

    AnnounceRefreshRunnable(GroupAnnounceView announceView) {
        this.announceView = announceView;
    }
    @Override
    public void run() {
        announceView.ptrFrame.autoRefresh(true);
    }
}
