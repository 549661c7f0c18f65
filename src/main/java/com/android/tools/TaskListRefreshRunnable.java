/*
 * When run, starts an automatic refresh on the task screen's refresh layout, passing true through
 * to autoRefresh.
 */
package com.android.tools;

import com.mellevia.study.activity.TaskActivity;

public class TaskListRefreshRunnable implements Runnable {
    
    final TaskActivity activity;

    public TaskListRefreshRunnable(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TaskActivity.getRefreshLayout(activity).autoRefresh(true);
    }
}
