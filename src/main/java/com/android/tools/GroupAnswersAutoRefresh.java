/*
 * Runnable that GroupPaperAnswersView posts to start a refresh on its pull frame without a user
 * pull.
 */
package com.android.tools;

class GroupAnswersAutoRefresh implements Runnable {
    final GroupPaperAnswersView answersView;

    GroupAnswersAutoRefresh(GroupPaperAnswersView answersView) {
        this.answersView = answersView;
    }

    @Override
    public void run() {
        this.answersView.refreshLayout.autoRefresh(true);
    }
}
