/*
 * Type token capturing ServerResponse<GroupRankInfoModel>, so the parser builds the rank model
 * into the data field.
 */
package com.android.tools;

import com.mellevia.study.data.model.GroupRankInfoModel;

class GroupRankResponseType extends TypeToken<ServerResponse<GroupRankInfoModel>> {
    final GroupRankResponseListener listener;

    GroupRankResponseType(GroupRankResponseListener groupRankResponseListener) {
        listener = groupRankResponseListener;
    }
}
