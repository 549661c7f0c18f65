package com.android.tools;

/**
 * Runtime type ApiResponse<String>. On success the string is the user token.
 */
class LoginTokenTypeToken extends TypeToken<ApiResponse<String>> {
    final LoginResponseListener listener;

    LoginTokenTypeToken(LoginResponseListener loginResponseListener) {
        super();
        this.listener = loginResponseListener;
    }
}
