package com.android.tools;

import com.mellevia.study.data.model.InviteListModel;

/**
 * Runtime type ServerResponse<InviteListModel> for parsing one page of invite details.
 */
class InviteListTypeToken extends TypeToken<ServerResponse<InviteListModel>> {
    final InviteListResponseListener listener;

    InviteListTypeToken(InviteListResponseListener inviteListResponseListener) {
        super();
        this.listener = inviteListResponseListener;
    }
}
