package com.android.tools;

import com.mellevia.study.data.model.OwnerModel;

import java.util.List;

/**
 * This subclass lets Gson read ApiResponse<List<OwnerModel>> despite type erasure.
 */
class GroupMemberResponseType extends TypeToken<ApiResponse<List<OwnerModel>>> {
    final UsersResponseListener listener;

    GroupMemberResponseType(UsersResponseListener listener) {
        this.listener = listener;
    }
}
