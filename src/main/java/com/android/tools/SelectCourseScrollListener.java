/*
 * Triggers the next course page when the list is scrolled to its last row. It calls requestCourses
 * only under the flags that SelectCourseResponseListener sets.
 */
package com.android.tools;

import android.widget.AbsListView;

import com.mellevia.study.activity.SelectCourseActivity;

public class SelectCourseScrollListener
implements AbsListView.OnScrollListener {
    final SelectCourseActivity activity;

    public SelectCourseScrollListener(SelectCourseActivity selectCourseActivity) {
        this.activity = selectCourseActivity;
    }

    // Loads the next page once the list is scrolled to its end.
    @Override
    public void onScroll(AbsListView absListView, int n, int n2, int n3) {
        // Example: first visible 20 plus 10 visible equals 30 total, so the end is reached. The
        // request is sent only if hasMore is false and loading is true.
        if (n + n2 == n3 && !SelectCourseActivity.getHasMore(this.activity) && SelectCourseActivity.isLoading(this.activity)) {
            SelectCourseActivity.requestCourses(this.activity);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int n) {
    }
}
