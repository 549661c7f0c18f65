package com.android.tools;

/**
 * This subclass lets Gson read ServerResponse<String> despite type erasure.
 */
class SignResponseType extends TypeToken<ServerResponse<String>> {
    final SignResponseListener listener;

    SignResponseType(SignResponseListener listener) {
        this.listener = listener;
    }
}
