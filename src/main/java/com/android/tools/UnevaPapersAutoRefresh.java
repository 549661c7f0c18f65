/*
 * Runnable that UnevaPapersView posts once, on first load, to start its pull frame's refresh.
 */
package com.android.tools;

class UnevaPapersAutoRefresh implements Runnable {
    final UnevaPapersView papersView;

    UnevaPapersAutoRefresh(UnevaPapersView papersView) {
        this.papersView = papersView;
    }

    @Override
    public void run() {
        this.papersView.refreshLayout.autoRefresh(true);
    }
}
