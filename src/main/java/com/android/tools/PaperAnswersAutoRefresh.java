/*
 * Runnable that PaperAnswersView posts once, on first load, to start its pull frame's refresh.
 */
package com.android.tools;

class PaperAnswersAutoRefresh implements Runnable {
    final PaperAnswersView answersView;

    PaperAnswersAutoRefresh(PaperAnswersView answersView) {
        this.answersView = answersView;
    }

    @Override
    public void run() {
        this.answersView.refreshLayout.autoRefresh(true);
    }
}
