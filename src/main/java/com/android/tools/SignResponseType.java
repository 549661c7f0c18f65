package com.android.tools;

/**
 * This subclass lets Gson read ApiResponse<String> despite type erasure.
 */
class SignResponseType extends TypeToken<ApiResponse<String>> {
    final SignResponseListener listener;

    SignResponseType(SignResponseListener listener) {
        this.listener = listener;
    }
}
