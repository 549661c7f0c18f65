package com.android.tools;

/**
 * Holds the fragment only to run refreshLayout.autoRefresh(true) whenever this runs.
 */
class AutoRefreshTask implements Runnable {
    final UnsubmitPapersView paperFragment;

    AutoRefreshTask(UnsubmitPapersView rv) {
        this.paperFragment = rv;
    }

    @Override
    public void run() {
        paperFragment.refreshLayout.autoRefresh(true);
    }
}
