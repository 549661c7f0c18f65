package com.android.tools;

/**
 * Runtime type ServerResponse<String>. On success the string is the user token.
 */
class LoginTokenTypeToken extends TypeToken<ServerResponse<String>> {
    final LoginResponseListener listener;

    LoginTokenTypeToken(LoginResponseListener loginResponseListener) {
        super();
        this.listener = loginResponseListener;
    }
}
