/*
 * Posted 200 ms late by GroupForumView.startRefresh; run() starts the refresh, which calls
 * ForumPtrHandler.onRefreshBegin.
 */
package com.android.tools;

class ForumInitialRefresh implements Runnable {
    final GroupForumView forumView;

    ForumInitialRefresh(GroupForumView forumView) {
        this.forumView = forumView;
    }
    @Override
    public void run() {
        forumView.ptrFrame.autoRefresh(true);
    }
}
