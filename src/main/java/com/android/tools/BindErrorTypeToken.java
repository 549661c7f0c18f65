package com.android.tools;

/**
 * Runtime type ApiResponse<String>, used when a bind response carries message text.
 */
class BindErrorTypeToken extends TypeToken<ApiResponse<String>> {
    final InviteCodeBindListener listener;

    BindErrorTypeToken(InviteCodeBindListener inviteCodeBindListener) {
        super();
        this.listener = inviteCodeBindListener;
    }
}
