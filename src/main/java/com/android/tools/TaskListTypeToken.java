/*
 * Captures ServerResponse<List<TaskListModel>> at runtime so that each list element is parsed as a
 * TaskListModel.
 */
package com.android.tools;

import com.mellevia.study.data.model.TaskListModel;

import java.util.List;

class TaskListTypeToken extends TypeToken<ServerResponse<List<TaskListModel>>> {
        final TaskListResponseListener owner;

        TaskListTypeToken(TaskListResponseListener owner) {
            this.owner = owner;
        }
}
