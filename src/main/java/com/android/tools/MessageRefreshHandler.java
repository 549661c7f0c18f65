/*
 * Pull-to-refresh handler for MessageActivity: a pull restarts paging from page 1 and reloads. A
 * pull is allowed only when the list is empty, absent, or scrolled to its very top.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.activity.MessageActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class MessageRefreshHandler implements PtrHandler{
    final MessageActivity activity;
    public MessageRefreshHandler(MessageActivity activity){
        this.activity=activity;
    }
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Resetting to page 1 makes MessageListResponseListener replace rather than append the
        // list.
        MessageActivity.setPage(activity,1);
        MessageActivity.loadMessages(activity);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,View header) {
        // Because && binds tighter than ||, a null list view allows the pull before getChildAt is
        // reached.
        return  MessageActivity.getMsgAdpter(activity).getCount()==0
                ||(MessageActivity.getListView(activity) == null
                || MessageActivity.getListView(activity).getFirstVisiblePosition() == 0 &&
                MessageActivity.getListView(activity).getChildAt(0).getTop() == 0);
    }
}
