package com.android.tools;

/**
 * This subclass lets Gson read ServerResponse<String> despite type erasure.
 */
class SignStopResponseType extends TypeToken<ServerResponse<String>> {
    final SignStopResponseListener listener;

    SignStopResponseType(SignStopResponseListener listener) {
        this.listener = listener;
    }
}
