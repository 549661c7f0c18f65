/*
 * Links pull-to-refresh on the task screen to its three data loads and decides when a pull may
 * begin.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.activity.TaskActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class TaskPullRefreshHandler implements PtrHandler {

    final TaskActivity activity;

    public TaskPullRefreshHandler(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull reloads the task list, the balance and the user profile. The task list listeners
        // close the header when they finish.
        TaskActivity.callLoadTaskList(activity);
        TaskActivity.callLoadAmountInfo(activity);
        TaskActivity.callLoadUserInfo(activity);
    }

    // Pulling is only allowed while the list is empty or scrolled to its very top
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A null list view or an empty adapter allows the pull at once. Otherwise the first row
        // must sit exactly at the top: a top of 0 allows the pull, and a row scrolled up 5 pixels
        // gives -5 and blocks it.
        return TaskActivity.getAdapter(activity).getCount() == 0 || TaskActivity.getListView(activity) == null || TaskActivity.getListView(activity).getFirstVisiblePosition() == 0 && TaskActivity.getListView(activity).getChildAt(0).getTop() == 0;
    }
}
