/*
 * Fetches the next page of amount records when the list is scrolled to its end. It does this only
 * when no load is running and more records are expected.
 */
package com.android.tools;

import android.widget.AbsListView;

import com.mellevia.study.activity.AmountDetailsActivity;

public class AmountDetailsScrollListener implements AbsListView.OnScrollListener {
    final AmountDetailsActivity activity;

    public AmountDetailsScrollListener(AmountDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * The end is reached when first plus visible equals total, for example 15 + 5 = 20. An empty
     * list (0 + 0 = 0) also meets this test.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // check if we reached the end of the list
        if (((firstVisibleItem + visibleItemCount) == totalItemCount)
                && !AmountDetailsActivity.isLoading(activity)
                && AmountDetailsActivity.hasMore(activity)) {
            // we load more data here
            AmountDetailsActivity.loadRecords(activity);
        }
    }
}
