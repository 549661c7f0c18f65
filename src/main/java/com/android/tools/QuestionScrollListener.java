/*
 * Loads the next page of questions when the list is scrolled to its end.
 */
package com.android.tools;

import android.widget.AbsListView;

import com.mellevia.study.activity.SelectQuestionActivity;

public class QuestionScrollListener implements AbsListView.OnScrollListener {
    final SelectQuestionActivity activity;

    public QuestionScrollListener(SelectQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The last item is visible when first plus visible equals total, e.g. 15 + 5 == 20. An
        // empty list also meets this, since 0 + 0 == 0. onScroll can fire many times while the end
        // stays visible, so only the two flags gate the request.
        if(firstVisibleItem + visibleItemCount == totalItemCount
                && !SelectQuestionActivity.getHasMore(activity)
                && SelectQuestionActivity.isLoading(activity)
                ) {
            SelectQuestionActivity.requestQuestions(activity,
                    SelectQuestionActivity.getCourseId(activity),
                    SelectQuestionActivity.getChapterId(activity),
                    SelectQuestionActivity.getNodeId(activity));
        }
    }
}
