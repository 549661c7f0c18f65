package com.android.tools;

/**
 * This subclass lets Gson read ApiResponse<String> despite type erasure.
 */
class SignStopResponseType extends TypeToken<ApiResponse<String>> {
    final SignStopResponseListener listener;

    SignStopResponseType(SignStopResponseListener listener) {
        this.listener = listener;
    }
}
