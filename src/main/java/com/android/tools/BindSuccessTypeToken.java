package com.android.tools;

import com.mellevia.study.data.model.UserAmountModel;

/**
 * Runtime type ServerResponse<UserAmountModel> for parsing a successful invite-code bind.
 */
class BindSuccessTypeToken extends TypeToken<ServerResponse<UserAmountModel>> {
    final InviteCodeBindListener listener;

    BindSuccessTypeToken(InviteCodeBindListener inviteCodeBindListener) {
        super();
        this.listener = inviteCodeBindListener;
    }
}
