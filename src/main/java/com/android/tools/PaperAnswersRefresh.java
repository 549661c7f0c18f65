/*
 * Runnable that PaperAnswersView.refresh posts to restart the pull frame's refresh on each call.
 */
package com.android.tools;

class PaperAnswersRefresh implements Runnable {
    final PaperAnswersView answersView;

    PaperAnswersRefresh(PaperAnswersView answersView) {
        this.answersView = answersView;
    }

    @Override
    public void run() {
        this.answersView.refreshLayout.autoRefresh(true);
    }
}
