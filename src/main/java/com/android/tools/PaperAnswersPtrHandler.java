package com.android.tools;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PaperAnswersPtrHandler implements PtrHandler {
    final PaperAnswersView answersView;

    PaperAnswersPtrHandler(PaperAnswersView answersView) {
        this.answersView = answersView;
    }

    /**
     * A pull clears the list and ends the refresh at once. The 1500 ms minimum still keeps the
     * header visible briefly.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        this.answersView.answerAdapter.setAnswerForms(null);
        this.answersView.refreshLayout.refreshComplete();
    }

    /**
     * A pull is allowed when the list is empty or missing, or when it is scrolled to the very top.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return this.answersView.answerAdapter.getCount() == 0 || this.answersView.listView == null || (this.answersView.listView.getFirstVisiblePosition() == 0 && this.answersView.listView.getChildAt(0).getTop() == 0);
    }
}
