package com.android.tools;

/**
 * Subclassing keeps ApiResponse<String> available at runtime, so the parser reads data as a
 * String.
 */
class Register2SubmitTypeToken extends TypeToken<ApiResponse<String>> {
    final Register2SubmitResponseListener owner;

    Register2SubmitTypeToken(Register2SubmitResponseListener listener) {
        this.owner = listener;
    }
}
