package com.android.tools;

/**
 * Holds the fragment only to run refreshLayout.autoRefresh(true) whenever this runs.
 */
class AutoRefreshTask implements Runnable {
    final UnsubmitPapersView papersView;

    AutoRefreshTask(UnsubmitPapersView papersView) {
        this.papersView = papersView;
    }

    @Override
    public void run() {
        papersView.refreshLayout.autoRefresh(true);
    }
}
