package com.android.tools;

import com.mellevia.study.data.model.UserAmountModel;

/**
 * Runtime type ApiResponse<UserAmountModel> for parsing a successful invite-code bind.
 */
class BindSuccessTypeToken extends TypeToken<ApiResponse<UserAmountModel>> {
    final InviteCodeBindListener listener;

    BindSuccessTypeToken(InviteCodeBindListener inviteCodeBindListener) {
        super();
        this.listener = inviteCodeBindListener;
    }
}
