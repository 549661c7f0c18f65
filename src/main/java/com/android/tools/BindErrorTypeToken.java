package com.android.tools;

/**
 * Runtime type ServerResponse<String>, used when a bind response carries message text.
 */
class BindErrorTypeToken extends TypeToken<ServerResponse<String>> {
    final InviteCodeBindListener listener;

    BindErrorTypeToken(InviteCodeBindListener inviteCodeBindListener) {
        super();
        this.listener = inviteCodeBindListener;
    }
}
