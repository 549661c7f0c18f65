package com.android.tools;

import com.mellevia.study.data.model.GroupModel;

import java.util.List;

/**
 * Captures ServerResponse<List<GroupModel>> as a runtime type for parsing the group list.
 */
class GroupListTypeToken extends TypeToken<ServerResponse<List<GroupModel>>> {
    final GroupSelectListener listener;

    GroupListTypeToken(GroupSelectListener groupSelectListener) {
        super();
        this.listener = groupSelectListener;
    }
}
