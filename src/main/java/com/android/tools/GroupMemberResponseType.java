package com.android.tools;

import com.mellevia.study.data.model.OwnerModel;

import java.util.List;

/**
 * This subclass lets Gson read ServerResponse<List<OwnerModel>> despite type erasure.
 */
class GroupMemberResponseType extends TypeToken<ServerResponse<List<OwnerModel>>> {
    final UsersResponseListener listener;

    GroupMemberResponseType(UsersResponseListener listener) {
        this.listener = listener;
    }
}
